/*
 * Supplies four pieces of player and settings UI as one Compose content function, where kind picks
 * the branch and first and second carry that branch's inputs. Kind 0 emits the Off row of a
 * subtitle list. Kind 1 emits a sideways-scrolling row of two selectable cards, kind 2 the
 * External Player settings entry, and any other kind the Download Location entry. Each branch
 * casts its scope, composer and flags, then returns early when the composer can skip. Remembered
 * values are kept inside each branch's own replace groups, so click handlers are rebuilt only when
 * their inputs change.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material3.SurfaceComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.app.mlounge.ui.components.FlagSetterAction
import com.app.mlounge.ui.screens.history.HistoryItemClickAction
import com.app.mlounge.ui.screens.search.IndexedLabelContent
import com.app.mlounge.ui.screens.settings.SettingsUi
import com.app.mlounge.ui.theme.ThemeColors
import com.app.mlounge.ui.viewmodel.SearchViewModel

/**
 * The types of first and second depend on kind. For 0, first is any nullable value and second is a
 * () -> Unit. For 1, they are a SearchViewModel and a MutableState holding an Int. For 2, they are
 * a MutableState holding a nullable String and a MutableState handed to FlagSetterAction.
 * Otherwise they are a String and a ManagedActivityResultLauncher taking an array of strings. A
 * mismatch throws ClassCastException when that branch runs.
 */
class PlayerSettingsContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Needed for the casts of second to function types and state holders, whose type arguments
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val first = this.first
        val second = this.second
        when (kind) {
            0 -> {
                val item = scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // Masking with 17 keeps bits 0 and 4. The result is 16 only when bit 4 is set and
                // bit 0 is clear, and if composer.skipping also holds, nothing is emitted on this pass.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Labels the row Off. Its third argument is true exactly when first is null, and
                // second is passed through as the click action.
                PlayerScreens.SubtitleOptionRow(
                    "Off",
                    false,
                    first == null,
                    second as () -> Unit,
                    composer,
                    6,
                    2,
                )
                return Unit
            }
            1 -> {
                val grid = scope as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // Same skip test as kind 0: with bit 4 set, bit 0 clear and composer.skipping
                // true, the row is left as it was.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // List position matters, because the index is what gets written on click and
                // compared with formatState: index 0 is SNES and index 1 is Sega Genesis.
                val formats = listOf("SNES", "Sega Genesis")
                // The row fills the width and scrolls sideways, using a scroll state obtained
                // through the composer.
                val modifier = androidx.compose.foundation.FoundationModifiers.horizontalScroll(
                    androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f),
                    androidx.compose.foundation.FoundationModifiers.rememberScrollState(composer),
                )
                val rowModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifier, 0f, 0f, 0f, 8f, 7)
                val columnArrangement = androidx.compose.foundation.layout.Arrangement.Start
                // Cards sit 8 apart and align to the top of the row.
                val rowArrangement = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
                    androidx.compose.foundation.layout.SpacedBy(8f),
                    androidx.compose.ui.Alignment.Top,
                    composer,
                    6,
                )
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifierComposed = androidx.compose.ui.ComposedModifiers.materialize(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                // Opens the row node that holds every card. It is closed by composer.endNode()
                // after the loop.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowArrangement, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifierComposed, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
                composer.startReplaceGroup(-498152814)
                // Every composer.startReplaceGroup opened in this loop is matched by a
                // composer.endReplaceGroup() before the card is drawn. Keep them paired when adding
                // steps.
                formats.forEachIndexed { index, label ->
                    composer.startReplaceGroup(26298843)
                    // The interaction source sits in the remembered slot of this per-card group.
                    // Each card gets its own source on first composition and keeps it afterwards,
                    // since a new one is made only when the slot equals Composer.Empty.
                    var cachedSource = composer.rememberedValue()
                    if (cachedSource == Composer.Empty) {
                        cachedSource = android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
                    }
                    val interactionSource = cachedSource as androidx.compose.foundation.interaction.MutableInteractionSource
                    composer.endReplaceGroup()
                    // The Boolean collected from the source picks the border. When true, it is
                    // FocusBorderColor at width 2; otherwise it is Transparent. Both use 8-radius
                    // rounded corners, matching the clip.
                    val isPressed = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(interactionSource, composer, 6).value as Boolean
                    val cardModifier = androidx.compose.ui.draw.ClipModifier.clip(
                        androidx.compose.ui.Modifier,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(8f),
                    )
                    val borderModifier = androidx.compose.foundation.FoundationModifiers.border(
                        cardModifier,
                        2f,
                        if (isPressed) ThemeColors.FocusBorderColor else androidx.compose.ui.graphics.Color.Transparent,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(8f),
                    )
                    composer.startReplaceGroup(26315652)
                    val viewModel = first as SearchViewModel
                    // `or` instead of `||` makes both change checks run on every pass. The handler
                    // is rebuilt when the view model instance or the index changes, so it always
                    // carries the current index.
                    val dirty = composer.changedInstance(viewModel) or composer.changed(index)
                    var clickHandler = composer.rememberedValue()
                    if (dirty || clickHandler == Composer.Empty) {
                        // Clicking the second card, for example, sets viewModel._selectedTab to 1.
                        clickHandler = { viewModel._selectedTab.value = index }
                        composer.updateRememberedValue(clickHandler)
                    }
                    val clickCallback = clickHandler as () -> Unit
                    composer.endReplaceGroup()
                    // clickable and focusable share interactionSource, so the flag read above
                    // reflects this same card.
                    val clickableModifier = androidx.compose.foundation.FocusableModifier.focusable(
                        androidx.compose.foundation.FoundationModifiers.clickable(
                            borderModifier,
                            interactionSource,
                            null,
                            false,
                            null,
                            clickCallback,
                            28,
                        ),
                        interactionSource,
                        1,
                    )
                    // The highlight reads formatState from second, and its value must be an Int or
                    // the cast throws.
                    val formatState = second as MutableState<*>
                    val selectedFormat = formatState.value as Int
                    // With formatState holding 1, Sega Genesis gets AccentColor at 0.2 alpha and
                    // SNES gets SurfaceColor.
                    val borderColor = if (selectedFormat == index) {
                        androidx.compose.ui.graphics.ColorBox.withAlpha(0.2f, ThemeColors.AccentColor)
                    } else {
                        ThemeColors.SurfaceColor
                    }
                    // Each card is a Surface carrying the clickable modifier, 8-radius corners and
                    // the fill chosen above. Its inner content comes from a remembered
                    // IndexedLabelContent built from index, label and formatState.
                    SurfaceComposable.Surface(
                        clickableModifier,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(8f),
                        borderColor,
                        0L,
                        0f,
                        0f,
                        androidx.compose.runtime.internal.ComposableLambdas.remember(
                            2048523998,
                            IndexedLabelContent(index, label, formatState, 0),
                            composer,
                        ),
                        composer,
                        12582912,
                        120,
                    )
                }
                // Closes the group opened before the loop, then the row opened with composer.startReusableNode().
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
            2 -> {
                val column = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A null state value falls back to Built-in Player, and any stored name is shown
                // as is. first must be a MutableState, or the cast throws.
                val playerName = (first as MutableState<*>).value as String? ?: "Built-in Player"
                val playerIcon = Icons.Filled.PlayArrow
                composer.startReplaceGroup(1263767667)
                var cachedToggle = composer.rememberedValue()
                // The toggle is created only on a pass where the stored slot equals Composer.Empty,
                // and is reused after that.
                if (cachedToggle == Composer.Empty) {
                    // There is no change key, so the action keeps wrapping whichever state second
                    // held on that first pass, even if a different state is passed later.
                    cachedToggle = FlagSetterAction(second as MutableState<Any?>, 15)
                    composer.updateRememberedValue(cachedToggle)
                }
                val onToggle = cachedToggle as () -> Unit
                composer.endReplaceGroup()
                // Titled External Player, with the PlayArrow icon and the current player name as
                // its second text.
                SettingsUi.SettingsItem(
                    "External Player",
                    playerName,
                    playerIcon,
                    onToggle,
                    composer,
                    3078,
                    0,
                )
                return Unit
            }
            else -> {
                val column = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The FolderOpen icon is built once and then cached
                val iconCache = okhttp3.internal.platform.IconsAndSp.folderOpen
                // When IconsAndSp.folderOpen is non-null it is used directly. Otherwise a 24 by 24
                // vector with a 24 by 24 viewport is built, and also stores it there, so later
                // passes reuse it.
                val fallbackIcon = iconCache ?: androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                    "Filled.FolderOpen",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96,
                ).apply {
                    val fillType = androidx.compose.ui.graphics.vector.DefaultFillType
                    val path = PathBuilder()
                    // The first subpath traces the outer folder outline with its tab, starting at
                    // (20,6) and closing back there. The second subpath traces the rectangle from
                    // (4,8) to (20,18) inside it.
                    path.moveTo(20.0f, 6.0f)
                    path.horizontalLineToRelative(-8.0f)
                    path.lineToRelative(-2.0f, -2.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(2.0f, 18.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 8.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(20.0f, 18.0f)
                    path.lineTo(4.0f, 18.0f)
                    path.lineTo(4.0f, 8.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(10.0f)
                    path.close()
                    val pathData = path.nodes
                    val tint = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                    // The path is filled with a solid brush of Color.Black. Because the built icon is
                    // stored in IconsAndSp.folderOpen, a change here only shows once nothing is stored yet.
                    androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(this, pathData, tint)
                }.build().also { okhttp3.internal.platform.IconsAndSp.folderOpen = it }
                composer.startReplaceGroup(1263777757)
                val launcher = second as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, *>
                // The handler is rebuilt only when the launcher instance changes, so it always
                // captures the current launcher.
                val dirty = composer.changedInstance(launcher)
                var clickHandler = composer.rememberedValue()
                if (dirty || clickHandler == Composer.Empty) {
                    // ValueLambda receives 11 together with the launcher, and the result is stored
                    // as the remembered click action.
                    clickHandler = coil3.ValueLambda(11, launcher)
                    composer.updateRememberedValue(clickHandler)
                }
                val clickCallback = clickHandler as () -> Unit
                composer.endReplaceGroup()
                // Shows first as the subtitle text. first must be a non-null String, since the
                // cast throws otherwise.
                SettingsUi.SettingsItem(
                    "Download Location",
                    first as String,
                    fallbackIcon,
                    clickCallback,
                    composer,
                    6,
                    0,
                )
                return Unit
            }
        }
    }
}
