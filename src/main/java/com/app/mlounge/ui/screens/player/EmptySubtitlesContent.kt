/*
 * Supplies Compose content as a three-argument function that takes a scope, a Composer and changed
 * flags, with kind choosing what is emitted. Kind 0, shared through INSTANCE, treats the scope as
 * a lazy list item. It emits one full-width box, padded by 32, that centers a two-line hint in
 * white at half alpha and size 14. Any other kind treats the scope as a row and hands the composer
 * to EmptyListPlaceholder.textButtonContent. Both paths return at once when the skip test passes
 * and the composer is skipping.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.material3.TextComposable

class EmptySubtitlesContent(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Kind 0 instance, shared so callers need not build one per use.
         */
        val INSTANCE = EmptySubtitlesContent(kind = 0)
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                // These casts throw ClassCastException unless the caller passes a LazyItemScope, a
                // Composer and an Int. item is used only for the cast.
                val item = scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // Masking with 17 yields 16 only when bit 4 is set and bit 0 is clear. Together
                // with composer.skipping, this skips the message.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val fillWidth = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f)
                val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(fillWidth, 32f)
                val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                // Starts the box node. A new node is created only while the composer is inserting,
                // otherwise the existing one is reused. It stays open until composer.endNode()
                // after the Text.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                // The key hash is written on first insertion, or when the remembered value no
                // longer matches, so unchanged passes skip the write.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
                // The hint is white at 0.5 alpha, sized 14 through IconsAndSp.sp, and the
                // remaining Text arguments are left at their empty or zero values.
                val hintColor = androidx.compose.ui.graphics.ColorBox.withAlpha(0.5f, androidx.compose.ui.graphics.Color.White)
                val fontSize = okhttp3.internal.platform.IconsAndSp.sp(14)
                TextComposable.Text(
                    "No subtitles found.\nTap the file icon to load a subtitle file.",
                    null,
                    hintColor,
                    fontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3462,
                    0,
                    131058,
                )
                composer.endNode()
                return Unit
            }
            else -> {
                val layout = scope as androidx.compose.foundation.layout.RowScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val closeContent = EmptyListPlaceholder.textButtonContent
                val noChanges = 0
                // Forwards the same composer with changed flags of 0. The row scope is not passed
                // on.
                closeContent.invoke(composer, noChanges)
                return Unit
            }
        }
    }
}
