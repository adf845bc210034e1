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
 * Subtitle sheet body. It shows a header with a title and two icon buttons, then a divider, then
 * either a loading indicator or the subtitle list, depending on loading.
 */
class SubtitleCardContent(
    val loading: Boolean,
    val selected: SubtitleItem?,
    val onDismiss: () -> Unit,
    val items: List<SubtitleItem>,
    val onSelect: (SubtitleItem) -> Unit,
    val onBack: () -> Unit,
    val onAction: () -> Unit,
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
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        val centerAlignment = androidx.compose.ui.Alignment.Start
        val colM = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            arrangement,
            centerAlignment,
            composer,
            0,
        )
        val prevGroups = composer.compoundKeyHash
        val material = composer.currentCompositionLocalMap
        val composedM = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
        val factory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, colM, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, material, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        val startRestartGroup = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != prevGroups) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(prevGroups, composer, prevGroups, startRestartGroup)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedM, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        // The header spans the full width with 16 padding on every side. Space-between puts the
        // title at the start and the button row at the end.
        val p16 = androidx.compose.foundation.layout.PaddingModifiers.padding(
            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f),
            16f,
        )
        val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        val centerVertical = androidx.compose.ui.Alignment.CenterVertically
        val rowSpaceBetween = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            spaceBetween,
            centerVertical,
            composer,
            54,
        )
        val prevGroups2 = composer.compoundKeyHash
        val material2 = composer.currentCompositionLocalMap
        val composedSpaceBetween = androidx.compose.ui.ComposedModifiers.materialize(composer, p16)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowSpaceBetween, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, material2, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != prevGroups2) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(prevGroups2, composer, prevGroups2, startRestartGroup)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedSpaceBetween, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        val groupRef = composer.consume(TypographyLocal.LocalTypography) as Typography
        val typeStyle = groupRef.titleLarge
        val onSurfaceColor = androidx.compose.ui.graphics.Color.White
        // The title uses the style read through TypographyLocal.LocalTypography and the color t.c. The divider and the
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
        val endRow = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.Top,
            composer,
            0,
        )
        val prevGroups3 = composer.compoundKeyHash
        val material3 = composer.currentCompositionLocalMap
        val composedEndRow = androidx.compose.ui.ComposedModifiers.materialize(composer, androidx.compose.ui.Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, endRow, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, material3, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != prevGroups3) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(prevGroups3, composer, prevGroups3, startRestartGroup)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedEndRow, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        PlayerScreens.PlayerIconButton(
            onBack,
            null,
            EmptyListPlaceholder.backButtonContent,
            composer,
            384,
        )
        PlayerScreens.PlayerIconButton(
            onAction,
            null,
            EmptyListPlaceholder.actionButtonContent,
            composer,
            384,
        )
        // Closes the button row, then the header row, in that order, so the divider lands in the
        // outer column.
        composer.endNode()
        composer.endNode()
        Material3Composables.HorizontalDivider(
            null,
            0.0f,
            androidx.compose.ui.graphics.ColorBox.withAlpha(0.1f, onSurfaceColor),
            composer,
            384,
            3,
        )
        // Only one branch emits on each pass. Each branch opens its own composer.V key and closes
        // it with composer.endReplaceGroup(), so toggling loading swaps the whole content below the
        // divider.
        if (loading) {
            composer.startReplaceGroup(-104569652)
            val centerBox = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val prevGroups4 = composer.compoundKeyHash
            val material4 = composer.currentCompositionLocalMap
            val composedCenterBox = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, centerBox, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, material4, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != prevGroups4) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(prevGroups4, composer, prevGroups4, startRestartGroup)
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedCenterBox, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
            val loadingColumn = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                arrangement,
                androidx.compose.ui.Alignment.CenterHorizontally,
                composer,
                48,
            )
            val prevGroups5 = composer.compoundKeyHash
            val material5 = composer.currentCompositionLocalMap
            val composedLoadingColumn = androidx.compose.ui.ComposedModifiers.materialize(composer, androidx.compose.ui.Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, loadingColumn, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, material5, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != prevGroups5) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(prevGroups5, composer, prevGroups5, startRestartGroup)
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, composedLoadingColumn, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
            // A spinner, an 8-high gap and a caption at 0.7 alpha, stacked and centered
            // horizontally inside a centered box.
            ProgressIndicatorComposables.CircularProgressIndicator(null, ThemeColors.AccentColor, 0.0f, 0L, 0, composer, 48, 29)
            androidx.compose.foundation.layout.PaddingModifiers.Spacer(
                composer,
                androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.ui.Modifier, 8f),
            )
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
            // Two closes for the loading column and box, then one for the branch group.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-103986666)
            // 8 padding on each side of the list.
            val padFor = androidx.compose.foundation.layout.DpPaddingValues(8.0f, 8.0f, 8.0f, 8.0f)
            composer.startReplaceGroup(689387690)
            val selectedKey = selected
            // Using `or` keeps all four comparisons running. The list builder is rebuilt when the
            // selection, either callback or the items change, so it always captures the current
            // ones.
            val combinedKey = composer.changed(selectedKey) or composer.changed(onDismiss) or composer.changedInstance(items) or composer.changed(onSelect)
            var onSelectHandler = composer.rememberedValue()
            if (combinedKey || onSelectHandler == Composer.Empty) {
                onSelectHandler = ListContentBuilder(items, selectedKey, onDismiss, onSelect, 3)
                composer.updateRememberedValue(onSelectHandler)
            }
            val selectCallback = onSelectHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            android.support.v4.media.session.LazyColumnAndIcons.LazyColumn(
                fillMaxSize,
                null,
                padFor,
                null,
                null,
                null,
                false,
                selectCallback,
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
