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
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.M.c
        val arrangement = androidx.compose.foundation.layout.h.c
        val centerAlignment = androidx.compose.ui.Alignment.Start
        val colM = androidx.compose.foundation.layout.s.a(
            arrangement,
            centerAlignment,
            composer,
            0,
        )
        val prevGroups = composer.compoundKeyHash
        val material = composer.currentCompositionLocalMap
        val composedM = androidx.compose.ui.a.d(composer, fillMaxSize)
        val factory = androidx.compose.ui.node.f.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, colM, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, material, androidx.compose.ui.node.f.d)
        val startRestartGroup = androidx.compose.ui.node.f.f
        if (composer.inserting || composer.rememberedValue() != prevGroups) {
            android.support.v4.media.session.a.v(prevGroups, composer, prevGroups, startRestartGroup)
        }
        androidx.compose.runtime.d.P(composer, composedM, androidx.compose.ui.node.f.c)
        // The header spans the full width with 16 padding on every side. Space-between puts the
        // title at the start and the button row at the end.
        val p16 = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.layout.M.d(androidx.compose.ui.Modifier, 1.0f),
            16f,
        )
        val spaceBetween = androidx.compose.foundation.layout.h.e
        val centerVertical = androidx.compose.ui.Alignment.CenterVertically
        val rowSpaceBetween = androidx.compose.foundation.layout.I.a(
            spaceBetween,
            centerVertical,
            composer,
            54,
        )
        val prevGroups2 = composer.compoundKeyHash
        val material2 = composer.currentCompositionLocalMap
        val composedSpaceBetween = androidx.compose.ui.a.d(composer, p16)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, rowSpaceBetween, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, material2, androidx.compose.ui.node.f.d)
        if (composer.inserting || composer.rememberedValue() != prevGroups2) {
            android.support.v4.media.session.a.v(prevGroups2, composer, prevGroups2, startRestartGroup)
        }
        androidx.compose.runtime.d.P(composer, composedSpaceBetween, androidx.compose.ui.node.f.c)
        val groupRef = composer.consume(W0.a) as Typography
        val typeStyle = groupRef.titleLarge
        val onSurfaceColor = androidx.compose.ui.graphics.Color.White
        // The title uses the style read through W0.a and the color t.c. The divider and the
        // loading caption derive their tints from this same color.
        Q0.b(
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
        val endRow = androidx.compose.foundation.layout.I.a(
            androidx.compose.foundation.layout.h.a,
            androidx.compose.ui.Alignment.Top,
            composer,
            0,
        )
        val prevGroups3 = composer.compoundKeyHash
        val material3 = composer.currentCompositionLocalMap
        val composedEndRow = androidx.compose.ui.a.d(composer, androidx.compose.ui.Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.d.P(composer, endRow, androidx.compose.ui.node.f.e_2)
        androidx.compose.runtime.d.P(composer, material3, androidx.compose.ui.node.f.d)
        if (composer.inserting || composer.rememberedValue() != prevGroups3) {
            android.support.v4.media.session.a.v(prevGroups3, composer, prevGroups3, startRestartGroup)
        }
        androidx.compose.runtime.d.P(composer, composedEndRow, androidx.compose.ui.node.f.c)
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
        y0.d(
            null,
            0.0f,
            androidx.compose.ui.graphics.t.c(0.1f, onSurfaceColor),
            composer,
            384,
            3,
        )
        // Only one branch emits on each pass. Each branch opens its own composer.V key and closes
        // it with composer.endReplaceGroup(), so toggling loading swaps the whole content below the
        // divider.
        if (loading) {
            composer.startReplaceGroup(-104569652)
            val centerBox = androidx.compose.foundation.layout.n.e(androidx.compose.ui.Alignment.Center, false)
            val prevGroups4 = composer.compoundKeyHash
            val material4 = composer.currentCompositionLocalMap
            val composedCenterBox = androidx.compose.ui.a.d(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.d.P(composer, centerBox, androidx.compose.ui.node.f.e_2)
            androidx.compose.runtime.d.P(composer, material4, androidx.compose.ui.node.f.d)
            if (composer.inserting || composer.rememberedValue() != prevGroups4) {
                android.support.v4.media.session.a.v(prevGroups4, composer, prevGroups4, startRestartGroup)
            }
            androidx.compose.runtime.d.P(composer, composedCenterBox, androidx.compose.ui.node.f.c)
            val loadingColumn = androidx.compose.foundation.layout.s.a(
                arrangement,
                androidx.compose.ui.Alignment.CenterHorizontally,
                composer,
                48,
            )
            val prevGroups5 = composer.compoundKeyHash
            val material5 = composer.currentCompositionLocalMap
            val composedLoadingColumn = androidx.compose.ui.a.d(composer, androidx.compose.ui.Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.d.P(composer, loadingColumn, androidx.compose.ui.node.f.e_2)
            androidx.compose.runtime.d.P(composer, material5, androidx.compose.ui.node.f.d)
            if (composer.inserting || composer.rememberedValue() != prevGroups5) {
                android.support.v4.media.session.a.v(prevGroups5, composer, prevGroups5, startRestartGroup)
            }
            androidx.compose.runtime.d.P(composer, composedLoadingColumn, androidx.compose.ui.node.f.c)
            // A spinner, an 8-high gap and a caption at 0.7 alpha, stacked and centered
            // horizontally inside a centered box.
            t0.a(null, ThemeColors.AccentColor, 0.0f, 0L, 0, composer, 48, 29)
            androidx.compose.foundation.layout.a.d(
                composer,
                androidx.compose.foundation.layout.M.f(androidx.compose.ui.Modifier, 8f),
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
            val padFor = androidx.compose.foundation.layout.E(8.0f, 8.0f, 8.0f, 8.0f)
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
            android.support.v4.media.session.c.d(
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
