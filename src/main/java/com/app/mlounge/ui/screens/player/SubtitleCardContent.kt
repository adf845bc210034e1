/*
 * Draws the subtitle picker sheet as a Compose column that fills the space it is given. The column
 * holds a header row, with a bold Subtitles title at one end and a pair of load-file and close
 * buttons at the other. A faint divider follows, then a body chosen by loading: a centered spinner
 * with a caption while loading is true, or a lazy list of items otherwise. onLoadFile and onClose
 * go straight to the header buttons, while the list inputs reach the body. Nodes are opened and
 * closed in strict nesting, so each startReusableNode must meet its endNode in reverse order.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.TextComposable
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyLocal
import androidx.compose.material3.ProgressIndicatorComposables
import androidx.compose.material3.Material3Composables

import com.app.mlounge.ui.screens.downloads.ListContentBuilder
import com.app.mlounge.ui.theme.ThemeColors

/**
 * selected, onOff, items and onSelect reach the list only through ListContentBuilder, and a change
 * in any of them rebuilds that builder.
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
        // The casts throw ClassCastException unless the caller passes a ColumnScope, a Composer
        // and an Int. column is used only for the cast.
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        // Masking with 17 yields 16 only when bit 4 is set and bit 0 is clear. Together with
        // composer.skipping, this skips emitting the whole sheet.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // One fillMaxSize modifier is shared by the outer column, the loading box and the lazy
        // list.
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        // Children of the outer column line up at the start edge, as this value is
        // Alignment.Start.
        val centerAlignment = androidx.compose.ui.Alignment.Start
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            arrangement,
            centerAlignment,
            composer,
            0,
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
        // The same node factory is used for every layout node this method opens.
        val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        // Opens the outer column. It stays open until the final composer.endNode() before the
        // return, so every node below is its child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        // The key hash is written on insertion, or when the remembered value differs, and skipped
        // otherwise. The same check repeats for each node below.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        val headerModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(
            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f),
            16f,
        )
        // SpaceBetween places the title at the start and the button row at the end, with both
        // vertically centered.
        val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        val centerVertical = androidx.compose.ui.Alignment.CenterVertically
        val headerPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            spaceBetween,
            centerVertical,
            composer,
            54,
        )
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val composedHeader = androidx.compose.ui.ComposedModifiers.materialize(composer, headerModifier)
        // Opens the header row. It is closed by the second of the two endNode calls after the
        // buttons.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, headerPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, headerLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedHeader, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        // Reads the Typography currently provided through LocalTypography. The cast throws if a
        // value of another type is provided.
        val typography = composer.consume(TypographyLocal.LocalTypography) as Typography
        val typeStyle = typography.titleLarge
        val onSurfaceColor = androidx.compose.ui.graphics.Color.White
        // The title uses the style read through LocalTypography and the color White. The divider and the
        // loading caption derive their tints from this same color.
        TextComposable.Text(
            "Subtitles",
            null,
            onSurfaceColor,
            0L,
            androidx.compose.ui.text.font.FontWeight.Bold,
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
        // The button row places its children with Start and Top, keeping the two buttons side by
        // side at the header's end.
        val buttonsPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.Top,
            composer,
            0,
        )
        val buttonsKeyHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentCompositionLocalMap
        val composedButtons = androidx.compose.ui.ComposedModifiers.materialize(composer, androidx.compose.ui.Modifier)
        // Opens the button row. It is closed by the first endNode after the two buttons.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, buttonsPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, buttonsLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedButtons, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        // The load-file button comes first, so it sits left of the close button. Each button gets
        // its callback here and its content from EmptyListPlaceholder.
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
        // Closes the button row, then the header row. Dropping one of these would nest the divider
        // inside the header.
        composer.endNode()
        composer.endNode()
        // The divider is white at 0.1 alpha, drawn below the header.
        Material3Composables.HorizontalDivider(
            null,
            0.0f,
            androidx.compose.ui.graphics.ColorBox.withAlpha(0.1f, onSurfaceColor),
            composer,
            384,
            3,
        )
        // Only one branch emits on each pass. Each branch opens its own composer.startReplaceGroup key and closes
        // it with composer.endReplaceGroup(), so toggling loading swaps the whole content below the
        // divider.
        if (loading) {
            composer.startReplaceGroup(-104569652)
            // The loading body is a box filling the sheet that centers a column. Both nodes close
            // with the two endNode calls before the group ends.
            val centerBox = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val composedCenterBox = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, centerBox, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedCenterBox, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
            // Centers the spinner and caption horizontally, while reusing the Top arrangement of
            // the outer column.
            val loadingColumn = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                arrangement,
                androidx.compose.ui.Alignment.CenterHorizontally,
                composer,
                48,
            )
            val loadingKeyHash = composer.compoundKeyHash
            val loadingLocals = composer.currentCompositionLocalMap
            val composedLoadingColumn = androidx.compose.ui.ComposedModifiers.materialize(composer, androidx.compose.ui.Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, loadingColumn, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, loadingLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedLoadingColumn, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
            // The spinner is drawn in AccentColor.
            ProgressIndicatorComposables.CircularProgressIndicator(null, ThemeColors.AccentColor, 0.0f, 0L, 0, composer, 48, 29)
            // An 8-high spacer separates the spinner from the caption.
            androidx.compose.foundation.layout.PaddingModifiers.Spacer(
                composer,
                androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.ui.Modifier, 8f),
            )
            // The caption is white at 0.7 alpha, dimmer than the title.
            TextComposable.Text(
                "Loading subtitles...",
                null,
                androidx.compose.ui.graphics.ColorBox.withAlpha(0.7f, onSurfaceColor),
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
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-103986666)
            // Pads the list by 8 on every side.
            val listPadding = androidx.compose.foundation.layout.DpPaddingValues(8.0f, 8.0f, 8.0f, 8.0f)
            // The remembered builder lives in its own group, so its slot stays apart from the
            // loading branch.
            composer.startReplaceGroup(689387690)
            val selectedKey = selected
            // Using `or` keeps all four comparisons running. The list builder is rebuilt when the
            // selection, the Off callback, the items or onSelect change, so it always captures the current
            // ones.
            val invalid = composer.changed(selectedKey) or composer.changed(onOff) or composer.changedInstance(items) or composer.changed(onSelect)
            var cachedContent = composer.rememberedValue()
            if (invalid || cachedContent == Composer.Empty) {
                // Passing a new selection, for example, makes invalid true, so a new builder
                // replaces the stored one. When nothing changed, the stored builder is reused.
                cachedContent = ListContentBuilder(items, selectedKey, onOff, onSelect, 3)
                composer.updateRememberedValue(cachedContent)
            }
            val listContent = cachedContent as (Any?) -> Unit
            composer.endReplaceGroup()
            // The lazy list fills the sheet, uses the padding above, and emits whatever the
            // remembered builder adds.
            android.support.v4.media.session.LazyColumnAndIcons.LazyColumn(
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
        // Closes the outer column after the body, whichever branch ran.
        composer.endNode()
        return Unit
    }
}
