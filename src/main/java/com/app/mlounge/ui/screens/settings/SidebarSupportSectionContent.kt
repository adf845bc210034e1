/*
 * Renders one of two settings blocks, chosen by kind. When kind is 0 it shows a "Show in sidebar"
 * toggle row for each of six fixed section names. For any other kind it shows a single "Share
 * Resources" toggle. Each row's click handler is remembered in the composer and rebuilt only when
 * its inputs change. The menu and heart icons are built on first use and kept in static fields, so
 * every later row and recomposition reuses them.
 */
package com.app.mlounge.ui.screens.settings

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType

import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * kind chooses the body: 0 gives the sidebar list and any other value gives the resources toggle.
 * Each branch casts state.value without a check, so it must hold a Set<String> when kind is 0 and
 * a Boolean otherwise, or invoke throws ClassCastException.
 */
class SidebarSupportSectionContent(
    val viewModel: PrefsViewModel,
    val state: MutableState<*>,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
                // composer.skipping returns true.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Rows appear in this order, and each pass opens and closes its own replace
                    // group, so each section's handler is remembered in its own slot.
                    for (section: String in listOf("Movies", "TV Shows", "Live TV", "Anime", "History", "Services")) {
                        // state holds the hidden sections, so a name in the set gives an unchecked
                        // row; for example {"Anime"} leaves every row checked except Anime.
                        val visible: Boolean = !(state.value as Set<String>).contains(section)
                        composer.startReplaceGroup(-569342603)
                        // Using or instead of || makes both changed checks run every time, so each
                        // one records its value in the slot table even when the first already
                        // reports a change.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(section)
                        var rememberedValue = composer.rememberedValue()
                        // A new handler is built when viewModel or section reports a change, or
                        // when the stored value is Composer.Empty. Otherwise the stored handler is reused.
                        if (invalid || rememberedValue === Composer.Empty) {
                            rememberedValue = SettingsItemClickHandler(viewModel, section, 1)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onCheckedChange: (Boolean) -> Unit = rememberedValue as (Boolean) -> Unit
                        composer.endReplaceGroup()
                        // Lazily builds and caches the Filled.Menu icon
                        var menuIcon = _COROUTINE.DownloadStatusIcons.menu
                        // The icon is built only when the cache field is null, so normally only
                        // the first row does it and later rows reuse the same ImageVector.
                        if (menuIcon == null) {
                            val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                                "Filled.Menu",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val defaultFillType = DefaultFillType
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            // Draws three bars, each 18 units wide and 2 tall, covering y 16 to
                            // 18, 11 to 13 and 6 to 8 in the 24 by 24 viewport.
                            path.moveTo(3.0f, 18.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 16.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 13.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 11.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 6.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.lineTo(21.0f, 6.0f)
                            path.lineTo(3.0f, 6.0f)
                            path.close()
                            androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                            menuIcon = builder.build()
                            _COROUTINE.DownloadStatusIcons.menu = menuIcon
                        }
                        SettingsUi.SettingsToggleRow(section, "Show in sidebar", visible, onCheckedChange, menuIcon, false, composer, 0x30, 0x20)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The subtitle and the checked state both come from the one Boolean in state:
                    // true picks the sharing text and false the prompt to enable.
                    val subtitle: String = if (state.value as Boolean)
                        "Sharing spare resources to support CinemaHQ" else "Enable to help keep CinemaHQ free"
                    val enabled: Boolean = state.value as Boolean
                    composer.startReplaceGroup(1264022793)
                    // Unlike the list branch, only viewModel is checked here, because this handler
                    // takes no per-row value.
                    val invalid = composer.changedInstance(viewModel)
                    var rememberedToggle = composer.rememberedValue()
                    if (invalid || rememberedToggle === Composer.Empty) {
                        rememberedToggle = SettingsToggleHandler(viewModel, 7)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onCheckedChange: (Boolean) -> Unit = rememberedToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // Lazily builds and caches the Filled.Favorite icon
                    var favoriteIcon = android.support.v4.media.session.LazyColumnAndIcons.favorite
                    // The heart icon is cached in a static field the same way as the menu icon, so
                    // its path is built once per process.
                    if (favoriteIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.Favorite",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // Starts at the bottom point (12, 21.35) and curves up the left lobe to
                        // (7.5, 3). The relative curve then ends at the top notch (12, 5.09), and
                        // the path runs down the right lobe back to the start.
                        path.moveTo(12.0f, 21.35f)
                        path.lineToRelative(-1.45f, -1.32f)
                        path.curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                        path.curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                        path.curveToRelative(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                        path.curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                        path.curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                        path.curveToRelative(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                        path.lineTo(12.0f, 21.35f)
                        path.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        favoriteIcon = builder.build()
                        android.support.v4.media.session.LazyColumnAndIcons.favorite = favoriteIcon
                    }
                    SettingsUi.SettingsToggleRow("Share Resources", subtitle, enabled, onCheckedChange, favoriteIcon, false, composer, 6, 0x20)
                }
            }
        }
    }
}
