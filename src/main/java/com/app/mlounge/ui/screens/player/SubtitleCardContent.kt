package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.Q0
import androidx.compose.material3.Typography
import androidx.compose.material3.W0
import androidx.compose.material3.t0
import androidx.compose.material3.y0

import com.app.mlounge.ui.screens.downloads.ListContentBuilder
import com.app.mlounge.ui.theme.ThemeColors

/**
 * Subtitle sheet body. It shows a header with a title and two icon buttons, then a divider, then
 * either a loading indicator or the subtitle list, depending on loading.
 */
class SubtitleCardContent(
    val loading: Boolean,
    val selected: SubtitleItem?,
    val onOff: () -> Unit,
    val items: List<SubtitleItem>,
    val onSelect: (SubtitleItem) -> Unit,
    val onLoadFile: () -> Unit,
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val column = p1 as androidx.compose.foundation.layout.ColumnScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        // Masking with 17 yields 16 only when bit 4 is set and bit 0 is clear. Together with
        // composer.skipping, this skips emitting the whole sheet.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The same full-size modifier sizes the outer column, the loading box and the list.
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.M.c
        val arrangement = androidx.compose.foundation.layout.h.c
        val centerAlignment = androidx.compose.ui.b.A
        val columnPolicy = androidx.compose.foundation.layout.s.a(
            arrangement,
            centerAlignment,
            composer,
            0,
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.a.d(composer, fillMaxSize)
        val nodeFactory = androidx.compose.ui.node.f.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, columnPolicy, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, columnLocals, androidx.compose.ui.node.f.d)
        val setKeyHash = androidx.compose.ui.node.f.f
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.a.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.d.P(composer, columnModifier, androidx.compose.ui.node.f.c)
        // The header spans the full width with 16 padding on every side. Space-between puts the
        // title at the start and the button row at the end.
        val headerModifier = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.layout.M.d(androidx.compose.ui.n.b, 1.0f),
            16f,
        )
        val spaceBetween = androidx.compose.foundation.layout.h.e
        val centerVertical = androidx.compose.ui.b.y
        val headerPolicy = androidx.compose.foundation.layout.I.a(
            spaceBetween,
            centerVertical,
            composer,
            54,
        )
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val composedHeader = androidx.compose.ui.a.d(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, headerPolicy, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, headerLocals, androidx.compose.ui.node.f.d)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            android.support.v4.media.session.a.v(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.d.P(composer, composedHeader, androidx.compose.ui.node.f.c)
        val typography = composer.consume(W0.a) as Typography
        val typeStyle = typography.titleLarge
        val onSurfaceColor = androidx.compose.ui.graphics.t.c
        // The title uses the style read through LocalTypography and the color White. The divider and the
        // loading caption derive their tints from this same color.
        Q0.b(
            "Subtitles",
            null,
            onSurfaceColor,
            0L,
            androidx.compose.ui.text.font.k.t,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            typeStyle,
            composer,
            196998,
            0,
            65498,
        )
        val buttonsPolicy = androidx.compose.foundation.layout.I.a(
            androidx.compose.foundation.layout.h.a,
            androidx.compose.ui.b.x,
            composer,
            0,
        )
        val buttonsKeyHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentCompositionLocalMap
        val composedButtons = androidx.compose.ui.a.d(composer, androidx.compose.ui.n.b)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, buttonsPolicy, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, buttonsLocals, androidx.compose.ui.node.f.d)
        if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
            android.support.v4.media.session.a.v(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
        }
        androidx.compose.runtime.d.P(composer, composedButtons, androidx.compose.ui.node.f.c)
        PlayerScreens.PlayerIconButton(
            onLoadFile,
            null,
            EmptyListPlaceholder.loadFileButtonContent,
            composer,
            384,
        )
        PlayerScreens.PlayerIconButton(
            onClose,
            null,
            EmptyListPlaceholder.closeButtonContent,
            composer,
            384,
        )
        // Closes the button row, then the header row, in that order, so the divider lands in the
        // outer column.
        composer.endNode()
        composer.endNode()
        y0.d(
            null,
            0.0f,
            androidx.compose.ui.graphics.t.c(0.1f, onSurfaceColor),
            composer,
            384,
            3,
        )
        // Only one branch emits on each pass. Each branch opens its own composer.startReplaceGroup key and closes
        // it with composer.endReplaceGroup(), so toggling loading swaps the whole content below the
        // divider.
        if (loading) {
            composer.startReplaceGroup(-104569652)
            val centerBox = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b.s, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val composedCenterBox = androidx.compose.ui.a.d(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.d.P(composer, centerBox, androidx.compose.ui.node.f.e_2)
            androidx.compose.runtime.d.P(composer, boxLocals, androidx.compose.ui.node.f.d)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                android.support.v4.media.session.a.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d.P(composer, composedCenterBox, androidx.compose.ui.node.f.c)
            val loadingColumn = androidx.compose.foundation.layout.s.a(
                arrangement,
                androidx.compose.ui.b.B,
                composer,
                48,
            )
            val loadingKeyHash = composer.compoundKeyHash
            val loadingLocals = composer.currentCompositionLocalMap
            val composedLoadingColumn = androidx.compose.ui.a.d(composer, androidx.compose.ui.n.b)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.d.P(composer, loadingColumn, androidx.compose.ui.node.f.e_2)
            androidx.compose.runtime.d.P(composer, loadingLocals, androidx.compose.ui.node.f.d)
            if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                android.support.v4.media.session.a.v(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d.P(composer, composedLoadingColumn, androidx.compose.ui.node.f.c)
            // A spinner, an 8-high gap and a caption at 0.7 alpha, stacked and centered
            // horizontally inside a centered box.
            t0.a(null, ThemeColors.AccentColor, 0.0f, 0L, 0, composer, 48, 29)
            androidx.compose.foundation.layout.a.d(
                composer,
                androidx.compose.foundation.layout.M.f(androidx.compose.ui.n.b, 8f),
            )
            Q0.b(
                "Loading subtitles...",
                null,
                androidx.compose.ui.graphics.t.c(0.7f, onSurfaceColor),
                0L,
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
                390,
                0,
                131066,
            )
            // Two closes for the loading column and box, then one for the branch group.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-103986666)
            // 8 padding on each side of the list.
            val listPadding = androidx.compose.foundation.layout.E(8.0f, 8.0f, 8.0f, 8.0f)
            composer.startReplaceGroup(689387690)
            val selectedKey = selected
            // Using `or` keeps all four comparisons running. The list builder is rebuilt when the
            // selection, the Off callback, the items or onSelect change, so it always captures the current
            // ones.
            val invalid = composer.changed(selectedKey) or composer.changed(onOff) or composer.changedInstance(items) or composer.changed(onSelect)
            var cachedContent = composer.rememberedValue()
            if (invalid || cachedContent == Composer.Empty) {
                cachedContent = ListContentBuilder(items, selectedKey, onOff, onSelect, 3)
                composer.updateRememberedValue(cachedContent)
            }
            val listContent = cachedContent as (Any?) -> Unit
            composer.endReplaceGroup()
            android.support.v4.media.session.c.d(
                fillMaxSize,
                null,
                listPadding,
                null,
                null,
                null,
                false,
                listContent,
                composer,
                390,
                250,
            )
            composer.endReplaceGroup()
        }
        // Closes the outer column opened at the top. Every path past the early return reaches this
        // line.
        composer.endNode()
        return Unit
    }
}
