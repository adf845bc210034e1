/*
 * Draws one of two settings lists into a Compose column, and is used as the column's content
 * lambda. The constructor that runs fixes `section` for the object's lifetime. On each call,
 * `invoke` reads the shared MutableState fields to build row subtitles and checked flags. It keeps
 * each row's callback in a remembered slot inside its own replace group, and builds each vector
 * icon on first use into a static holder. It then hands titles, flags, callbacks and icons to
 * `SettingsUi` rows in a fixed order. Every `startReplaceGroup` is closed by `endReplaceGroup`
 * before the next row is emitted, and each state value must hold the type the code casts it to.
 */
package com.app.mlounge.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType

import com.app.mlounge.ui.components.FlagSetterAction
import com.app.mlounge.ui.screens.downloads.DownloadsContent
import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * Content of a settings section: [section] 0 draws the adult content toggles,
 * any other value draws the player settings. The state fields are shared by both
 * sections and take a different role in each.
 */
class SettingsSectionContent : kotlin.jvm.functions.Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Fixed at 0 or 1 by the constructor; `invoke` draws the adult toggles for 0 and the player
     * settings for any other value.
     */
    @JvmField val section: Int
    /**
     * Read as a String in the player section, where it is mapped to a display label, so a null or
     * non-String value throws when that section draws.
     */
    @JvmField val aspectRatio: MutableState<Any?>
    @JvmField val viewModel: PrefsViewModel
    /**
     * Must hold a Boolean whenever section 0 draws; it sets the master row and ANDs into the
     * checked state of the three rows below it.
     */
    @JvmField val adultEnabled: MutableState<Any?>
    /**
     * Read as a Boolean in section 1; it picks the Touch Controls subtitle and decides whether the
     * opacity row is emitted at all.
     */
    @JvmField val controlsVisible: MutableState<Any?>
    /**
     * Read as any Number in section 1 and converted to Float before the opacity label buckets are
     * compared.
     */
    @JvmField val controlsOpacity: MutableState<Any?>
    /**
     * Read in section 0 only, where it ANDs with `adultEnabled` to form the search row's checked
     * state.
     */
    @JvmField val adultSearchEnabled: MutableState<Any?>
    /**
     * Section 0 ANDs it with `adultEnabled` for the watchlist row; section 1 shows it unchanged as
     * the auto-save row's checked state.
     */
    @JvmField val autoSaveEnabled: MutableState<Any?>
    /**
     * Section 0 ANDs it with `adultEnabled` for the history row; section 1 shows it unchanged as
     * the auto-load row's checked state.
     */
    @JvmField val historyEnabled: MutableState<Any?>

    /**
     * Picks section 0. Both constructors take the same eight types and differ only in whether the
     * state or the view model comes first, so the order of the first two arguments at a call site
     * selects the section.
     */
    constructor(
        aspectRatio: MutableState<Any?>,
        viewModel: PrefsViewModel,
        adultEnabled: MutableState<Any?>,
        controlsVisible: MutableState<Any?>,
        controlsOpacity: MutableState<Any?>,
        adultSearchEnabled: MutableState<Any?>,
        autoSaveEnabled: MutableState<Any?>,
        historyEnabled: MutableState<Any?>
    ) {
        section = 0
        this.aspectRatio = aspectRatio
        this.viewModel = viewModel
        this.adultEnabled = adultEnabled
        this.controlsVisible = controlsVisible
        this.controlsOpacity = controlsOpacity
        this.adultSearchEnabled = adultSearchEnabled
        this.autoSaveEnabled = autoSaveEnabled
        this.historyEnabled = historyEnabled
    }

    /**
     * Picks section 1, the player settings, and stores the same fields as the other constructor.
     */
    constructor(
        viewModel: PrefsViewModel,
        aspectRatio: MutableState<Any?>,
        adultEnabled: MutableState<Any?>,
        controlsVisible: MutableState<Any?>,
        controlsOpacity: MutableState<Any?>,
        adultSearchEnabled: MutableState<Any?>,
        autoSaveEnabled: MutableState<Any?>,
        historyEnabled: MutableState<Any?>
    ) {
        section = 1
        this.viewModel = viewModel
        this.aspectRatio = aspectRatio
        this.adultEnabled = adultEnabled
        this.controlsVisible = controlsVisible
        this.controlsOpacity = controlsOpacity
        this.adultSearchEnabled = adultSearchEnabled
        this.autoSaveEnabled = autoSaveEnabled
        this.historyEnabled = historyEnabled
    }

    /**
     * Draws the rows for the chosen section; `changed` carries the caller's change bits and is
     * tested only to decide whether the body may be skipped.
     */
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // `rememberedValue` returns this sentinel for a slot that has never been written, so
        // comparing against it by identity detects first composition.
        val emptyValue: Any = androidx.compose.runtime.Composer.Empty
        when (section) {
            0 -> {
                // The body is bypassed only when bit 0x10 of changed is set, bit 0x01 is clear, and
                // composer.skipping is true. For example, changed = 16 can bypass, but changed = 17 always draws.
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Goes through `booleanStateValue`, so a null or non-Boolean value throws here
                    // before any row is drawn.
                    val adultSubtitle = if (booleanStateValue(adultEnabled)) "Adult content section is enabled" else "Enable adult content section"
                    val adultChecked = adultEnabled.value as Boolean
                    // Callbacks are kept in the composer's remembered slot and rebuilt only when their inputs change
                    composer.startReplaceGroup(1263828808)
                    // Uses a non-short-circuit `or`, so both `changed` calls always run and each
                    // one consumes and updates its own slot. With `||`, the second call would be
                    // skipped on some passes and later slots would shift.
                    val adultToggleChanged = composer.changed(aspectRatio) or composer.changedInstance(viewModel)
                    var adultToggle = composer.rememberedValue()
                    // The callback is rebuilt when either input differs from the previous
                    // composition or when the slot is still empty, and it is stored back so the
                    // next pass can reuse it.
                    if (adultToggleChanged || adultToggle === emptyValue) {
                        adultToggle = DownloadsContent(viewModel, aspectRatio as MutableState<String?>, controlsVisible as MutableState<Boolean>, controlsOpacity as MutableState<Boolean>)
                        composer.updateRememberedValue(adultToggle)
                    }
                    // Throws if the slot holds an object of another type, so each group key must keep
                    // storing the same callback type.
                    val adultToggleCallback = adultToggle as (Boolean) -> Unit
                    // Closes the group before the row call, so the row's own slots are not counted
                    // inside this callback group.
                    composer.endReplaceGroup()
                    // The sixth argument is false here, while the three rows below pass
                    // `adultEnabled`, so only those rows follow the master toggle.
                    SettingsUi.SettingsToggleRow("Adult Section", adultSubtitle, adultChecked, adultToggleCallback, Icons.Filled.Lock, false, composer, 6, 32)

                    // The row shows on only when both flags are true; for example, a stored search
                    // flag of true with the adult section off displays unchecked, and the stored
                    // flag itself is left as it is.
                    val searchChecked = (adultSearchEnabled.value as Boolean) && (adultEnabled.value as Boolean)
                    composer.startReplaceGroup(1263852896)
                    // Only the view model instance is compared, because it is the only input the
                    // handler is built from.
                    val searchToggleChanged = composer.changedInstance(viewModel)
                    var searchToggle = composer.rememberedValue()
                    if (searchToggleChanged || searchToggle === emptyValue) {
                        // The integer is the only thing that tells apart the handlers built in
                        // this class; rows use 1 to 6, one value per toggle.
                        searchToggle = SettingsToggleHandler(viewModel, 1)
                        composer.updateRememberedValue(searchToggle)
                    }
                    val searchToggleCallback = searchToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // The sixth argument passes the master flag, so the search row follows the
                    // adult section toggle.
                    SettingsUi.SettingsToggleRow(
                        "Include Adult in Search", "Show adult content in TMDB search results", searchChecked, searchToggleCallback,
                        Icons.Filled.Search, adultEnabled.value as Boolean, composer, 54, 0
                    )

                    // Same AND rule as the search row: with `autoSaveEnabled` true and
                    // `adultEnabled` false, the watchlist row displays unchecked.
                    val watchlistChecked = (autoSaveEnabled.value as Boolean) && (adultEnabled.value as Boolean)
                    composer.startReplaceGroup(1263865412)
                    val watchlistToggleChanged = composer.changedInstance(viewModel)
                    var watchlistToggle = composer.rememberedValue()
                    if (watchlistToggleChanged || watchlistToggle === emptyValue) {
                        watchlistToggle = SettingsToggleHandler(viewModel, 2)
                        composer.updateRememberedValue(watchlistToggle)
                    }
                    val watchlistToggleCallback = watchlistToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // Icons are built once and cached in static fields
                    var bookmarkIcon = okhttp3.internal.platform.BookmarkAndSaveIcons.bookmarkBorder
                    if (bookmarkIcon == null) {
                        // Names the vector and sets its default size and its viewport to 24 by 24
                        // units, so all the path coordinates below lie within 0 to 24.
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.BookmarkBorder",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The first subpath traces the outer bookmark shape. The second runs the
                        // opposite way round, so under the default non-zero fill rule its area
                        // cancels out and is left unfilled, which leaves only an outline.
                        path.moveTo(17.0f, 3.0f)
                        path.lineTo(7.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(5.0f, 21.0f)
                        path.lineToRelative(7.0f, -3.0f)
                        path.lineToRelative(7.0f, 3.0f)
                        path.lineTo(19.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(17.0f, 18.0f)
                        path.lineToRelative(-5.0f, -2.18f)
                        path.lineTo(7.0f, 18.0f)
                        path.lineTo(7.0f, 5.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(13.0f)
                        path.close()
                        // Adds the collected nodes as one filled path, so both subpaths share the
                        // single solid fill.
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        bookmarkIcon = builder.build()
                        // Stores the built vector, so later calls take the non-null branch above.
                        okhttp3.internal.platform.BookmarkAndSaveIcons.bookmarkBorder = bookmarkIcon
                    }
                    SettingsUi.SettingsToggleRow(
                        "Include Adult in Watchlist", "Show adult items in your watchlist", watchlistChecked, watchlistToggleCallback,
                        bookmarkIcon, adultEnabled.value as Boolean, composer, 54, 0
                    )

                    // Same AND rule again, here gating the stored history flag by the master flag.
                    val historyChecked = (historyEnabled.value as Boolean) && (adultEnabled.value as Boolean)
                    composer.startReplaceGroup(1263878114)
                    val historyToggleChanged = composer.changedInstance(viewModel)
                    var historyToggle = composer.rememberedValue()
                    if (historyToggleChanged || historyToggle === emptyValue) {
                        historyToggle = SettingsToggleHandler(viewModel, 3)
                        composer.updateRememberedValue(historyToggle)
                    }
                    val historyToggleCallback = historyToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    SettingsUi.SettingsToggleRow(
                        "Include Adult in History", "Show adult items in your history", historyChecked, historyToggleCallback,
                        Icons.Filled.History, adultEnabled.value as Boolean, composer, 54, 0
                    )
                }
            }
            else -> {
                // A bypass leaves the rows from the previous composition in place, and none of the
                // state below is read.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Known keys map to display labels; for example, "16:9" becomes "16:9
                    // (Widescreen)", and any other string such as "21:9" is shown unchanged.
                    val aspectLabel = when (aspectRatio.value as String) {
                        "stretch" -> "Stretch to Fill"
                        "4:3" -> "4:3 (Original)"
                        "fit" -> "Fit to Screen"
                        "16:9" -> "16:9 (Widescreen)"
                        else -> aspectRatio.value as String
                    }
                    // Lazily built and cached the same way as the bookmark icon, in its own static
                    // holder.
                    var aspectIcon = coil3.network.SettingsIcons.aspectRatio
                    if (aspectIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.AspectRatio",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // Two corner brackets are followed by an outer rounded frame and an inner
                        // rectangle traced the opposite way round, so the frame renders as a
                        // border with the brackets inside it.
                        path.moveTo(19.0f, 12.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineToRelative(-3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.verticalLineToRelative(-5.0f)
                        path.close()
                        path.moveTo(7.0f, 9.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.lineTo(10.0f, 7.0f)
                        path.lineTo(5.0f, 7.0f)
                        path.verticalLineToRelative(5.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(7.0f, 9.0f)
                        path.close()
                        path.moveTo(21.0f, 3.0f)
                        path.lineTo(3.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(18.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(23.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(21.0f, 19.01f)
                        path.lineTo(3.0f, 19.01f)
                        path.lineTo(3.0f, 4.99f)
                        path.horizontalLineToRelative(18.0f)
                        path.verticalLineToRelative(14.02f)
                        path.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        aspectIcon = builder.build()
                        coil3.network.SettingsIcons.aspectRatio = aspectIcon
                    }
                    // This group compares no inputs; the callback is created only when the slot is
                    // empty and is then reused for as long as the slot lives.
                    composer.startReplaceGroup(1263917592)
                    var aspectClick = composer.rememberedValue()
                    if (aspectClick === emptyValue) {
                        aspectClick = FlagSetterAction(adultEnabled, 16)
                        composer.updateRememberedValue(aspectClick)
                    }
                    val aspectClickCallback = aspectClick as () -> Unit
                    composer.endReplaceGroup()
                    // A plain item with no checked state: its subtitle is the mapped aspect label
                    // and it takes a no-argument click callback.
                    SettingsUi.SettingsItem("Aspect Ratio", aspectLabel, aspectIcon, aspectClickCallback, composer, 3078, 0)

                    // The subtitle and the checked flag both come from the same visibility state,
                    // so they always agree.
                    val controlsSubtitle = if (controlsVisible.value as Boolean) "On-screen controls visible"
                    else "On-screen controls hidden"
                    val controlsChecked = controlsVisible.value as Boolean
                    composer.startReplaceGroup(1263927777)
                    // Rebuilt only when a different view model instance arrives; handler number 4
                    // is fixed.
                    val controlsToggleChanged = composer.changedInstance(viewModel)
                    var controlsToggle = composer.rememberedValue()
                    if (controlsToggleChanged || controlsToggle === emptyValue) {
                        controlsToggle = SettingsToggleHandler(viewModel, 4)
                        composer.updateRememberedValue(controlsToggle)
                    }
                    val controlsToggleCallback = controlsToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // Lazily built and cached once in its own static holder, like the other icons.
                    var touchIcon = android.support.v4.media.session.LazyColumnAndIcons.touchApp
                    if (touchIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.TouchApp",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The first subpath outlines the raised finger ring and the second
                        // outlines the hand, and both are filled with the same solid color.
                        path.moveTo(9.0f, 11.24f)
                        path.verticalLineTo(7.5f)
                        path.curveTo(9.0f, 6.12f, 10.12f, 5.0f, 11.5f, 5.0f)
                        path.reflectiveCurveTo(14.0f, 6.12f, 14.0f, 7.5f)
                        path.verticalLineToRelative(3.74f)
                        path.curveToRelative(1.21f, -0.81f, 2.0f, -2.18f, 2.0f, -3.74f)
                        path.curveTo(16.0f, 5.01f, 13.99f, 3.0f, 11.5f, 3.0f)
                        path.reflectiveCurveTo(7.0f, 5.01f, 7.0f, 7.5f)
                        path.curveTo(7.0f, 9.06f, 7.79f, 10.43f, 9.0f, 11.24f)
                        path.close()
                        path.moveTo(18.84f, 15.87f)
                        path.lineToRelative(-4.54f, -2.26f)
                        path.curveToRelative(-0.17f, -0.07f, -0.35f, -0.11f, -0.54f, -0.11f)
                        path.horizontalLineTo(13.0f)
                        path.verticalLineToRelative(-6.0f)
                        path.curveTo(13.0f, 6.67f, 12.33f, 6.0f, 11.5f, 6.0f)
                        path.reflectiveCurveTo(10.0f, 6.67f, 10.0f, 7.5f)
                        path.verticalLineToRelative(10.74f)
                        path.curveToRelative(-3.6f, -0.76f, -3.54f, -0.75f, -3.67f, -0.75f)
                        path.curveToRelative(-0.31f, 0.0f, -0.59f, 0.13f, -0.79f, 0.33f)
                        path.lineToRelative(-0.79f, 0.8f)
                        path.lineToRelative(4.94f, 4.94f)
                        path.curveTo(9.96f, 23.83f, 10.34f, 24.0f, 10.75f, 24.0f)
                        path.horizontalLineToRelative(6.79f)
                        path.curveToRelative(0.75f, 0.0f, 1.33f, -0.55f, 1.44f, -1.28f)
                        path.lineToRelative(0.75f, -5.27f)
                        path.curveToRelative(0.01f, -0.07f, 0.02f, -0.14f, 0.02f, -0.2f)
                        path.curveTo(19.75f, 16.63f, 19.37f, 16.09f, 18.84f, 15.87f)
                        path.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        touchIcon = builder.build()
                        android.support.v4.media.session.LazyColumnAndIcons.touchApp = touchIcon
                    }
                    SettingsUi.SettingsToggleRow("Touch Controls", controlsSubtitle, controlsChecked, controlsToggleCallback, touchIcon, false, composer, 6, 32)

                    // This group is opened before the visibility check and closed after it. That
                    // keeps start and end paired whether or not the opacity row is drawn.
                    composer.startReplaceGroup(1263932209)
                    // When controls are hidden this group is left empty, and Compose drops the
                    // slots inside it, including the remembered click callback. That callback is
                    // created again the next time the row appears.
                    if (controlsVisible.value as Boolean) {
                        // The first threshold that holds wins, and the percentages in the labels
                        // are fixed text, not computed. For example, 0.5 fails 0.45 and passes
                        // 0.55, giving "Medium (50%)"; 0.2 shows "Low (25%)"; any negative value
                        // shows "Very Low (10%)"; anything above 0.85 shows "Full (100%)".
                        val opacityLabel = when {
                            floatStateValue(controlsOpacity) <= 0.15f -> "Very Low (10%)"
                            (controlsOpacity.value as Number).toFloat() <= 0.3f -> "Low (25%)"
                            (controlsOpacity.value as Number).toFloat() <= 0.45f -> "Medium-Low (40%)"
                            (controlsOpacity.value as Number).toFloat() <= 0.55f -> "Medium (50%)"
                            (controlsOpacity.value as Number).toFloat() <= 0.7f -> "Medium-High (65%)"
                            (controlsOpacity.value as Number).toFloat() <= 0.85f -> "High (80%)"
                            else -> "Full (100%)"
                        }
                        // Lazily built and cached like the other icons, but only once the opacity
                        // row is actually shown.
                        var opacityIcon = androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.opacity
                        if (opacityIcon == null) {
                            val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                                "Filled.Opacity",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val defaultFillType = DefaultFillType
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            // The outer drop outline is followed by an inner region below the
                            // centre line that is traced the opposite way round, so under non-zero
                            // fill the region below y = 14 inside the drop stays open.
                            path.moveTo(17.66f, 8.0f)
                            path.lineTo(12.0f, 2.35f)
                            path.lineTo(6.34f, 8.0f)
                            path.curveTo(4.78f, 9.56f, 4.0f, 11.64f, 4.0f, 13.64f)
                            path.reflectiveCurveToRelative(0.78f, 4.11f, 2.34f, 5.67f)
                            path.reflectiveCurveToRelative(3.61f, 2.35f, 5.66f, 2.35f)
                            path.reflectiveCurveToRelative(4.1f, -0.79f, 5.66f, -2.35f)
                            path.reflectiveCurveTo(20.0f, 15.64f, 20.0f, 13.64f)
                            path.reflectiveCurveTo(19.22f, 9.56f, 17.66f, 8.0f)
                            path.close()
                            path.moveTo(6.0f, 14.0f)
                            path.curveToRelative(0.01f, -2.0f, 0.62f, -3.27f, 1.76f, -4.4f)
                            path.lineTo(12.0f, 5.27f)
                            path.lineToRelative(4.24f, 4.38f)
                            path.curveTo(17.38f, 10.77f, 17.99f, 12.0f, 18.0f, 14.0f)
                            path.horizontalLineTo(6.0f)
                            path.close()
                            androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                            opacityIcon = builder.build()
                            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.opacity = opacityIcon
                        }
                        // A nested group inside the visibility group, so its callback slot lives
                        // and dies with the opacity row.
                        composer.startReplaceGroup(1263954900)
                        var opacityClick = composer.rememberedValue()
                        if (opacityClick === emptyValue) {
                            opacityClick = FlagSetterAction(adultSearchEnabled, 17)
                            composer.updateRememberedValue(opacityClick)
                        }
                        val opacityClickCallback = opacityClick as () -> Unit
                        composer.endReplaceGroup()
                        // Shown only while controls are visible, with the bucketed label as its
                        // subtitle.
                        SettingsUi.SettingsItem("Controls Opacity", opacityLabel, opacityIcon, opacityClickCallback, composer, 3078, 0)
                    }
                    composer.endReplaceGroup()

                    // Unlike section 0, this is not ANDed with the adult flag; the stored value is
                    // shown as it is.
                    val autoSaveChecked = autoSaveEnabled.value as Boolean
                    composer.startReplaceGroup(1263963832)
                    val autoSaveToggleChanged = composer.changedInstance(viewModel)
                    var autoSaveToggle = composer.rememberedValue()
                    if (autoSaveToggleChanged || autoSaveToggle === emptyValue) {
                        // Handler number 5 belongs to the auto-save toggle and is rebuilt only
                        // when the view model instance changes.
                        autoSaveToggle = SettingsToggleHandler(viewModel, 5)
                        composer.updateRememberedValue(autoSaveToggle)
                    }
                    val autoSaveToggleCallback = autoSaveToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // Shares its holder object with the bookmark icon but uses a separate field,
                    // so each vector is cached on its own.
                    var saveIcon = okhttp3.internal.platform.BookmarkAndSaveIcons.save
                    if (saveIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.Save",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(17.0f, 3.0f)
                        path.lineTo(5.0f, 3.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(21.0f, 7.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.close()
                        // The circle is drawn as four reflective quarter curves of radius 3 around
                        // (12, 16); together with the rectangle below it, it forms the disk's
                        // inner details.
                        path.moveTo(12.0f, 19.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                        path.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
                        path.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f)
                        path.close()
                        path.moveTo(15.0f, 9.0f)
                        path.lineTo(5.0f, 9.0f)
                        path.lineTo(5.0f, 5.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(4.0f)
                        path.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        saveIcon = builder.build()
                        okhttp3.internal.platform.BookmarkAndSaveIcons.save = saveIcon
                    }
                    SettingsUi.SettingsToggleRow(
                        "Auto Save Progress", "Save state every minute while playing", autoSaveChecked, autoSaveToggleCallback, saveIcon, false,
                        composer, 54, 32
                    )

                    // Reads `historyEnabled` directly, the same state that section 0 ANDs for its
                    // history row.
                    val autoLoadChecked = historyEnabled.value as Boolean
                    composer.startReplaceGroup(1263973692)
                    val autoLoadToggleChanged = composer.changedInstance(viewModel)
                    var autoLoadToggle = composer.rememberedValue()
                    if (autoLoadToggleChanged || autoLoadToggle === emptyValue) {
                        // Handler number 6, the last of the six toggle handlers built in this
                        // class.
                        autoLoadToggle = SettingsToggleHandler(viewModel, 6)
                        composer.updateRememberedValue(autoLoadToggle)
                    }
                    val autoLoadToggleCallback = autoLoadToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // Lazily built and cached in its own static holder.
                    var restoreIcon = okhttp3.internal.platform.IconsAndSp.restorePage
                    if (restoreIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.RestorePage",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(14.0f, 2.0f)
                        path.lineTo(6.0f, 2.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(4.0f, 20.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                        path.lineTo(18.0f, 22.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(20.0f, 8.0f)
                        path.lineToRelative(-6.0f, -6.0f)
                        path.close()
                        path.moveTo(12.0f, 18.0f)
                        path.curveToRelative(-2.05f, 0.0f, -3.81f, -1.24f, -4.58f, -3.0f)
                        path.horizontalLineToRelative(1.71f)
                        path.curveToRelative(0.63f, 0.9f, 1.68f, 1.5f, 2.87f, 1.5f)
                        path.curveToRelative(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f)
                        path.reflectiveCurveTo(13.93f, 9.5f, 12.0f, 9.5f)
                        path.curveToRelative(-1.35f, 0.0f, -2.52f, 0.78f, -3.1f, 1.9f)
                        path.lineToRelative(1.6f, 1.6f)
                        path.horizontalLineToRelative(-4.0f)
                        path.lineTo(6.5f, 9.0f)
                        path.lineToRelative(1.3f, 1.3f)
                        path.curveTo(8.69f, 8.92f, 10.23f, 8.0f, 12.0f, 8.0f)
                        path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        restoreIcon = builder.build()
                        okhttp3.internal.platform.IconsAndSp.restorePage = restoreIcon
                    }
                    // The last row of the player section, emitted after every group above has been
                    // closed.
                    SettingsUi.SettingsToggleRow(
                        "Auto Load Last Save", "Restore last save state on start", autoLoadChecked, autoLoadToggleCallback, restoreIcon, false, composer,
                        54, 32
                    )
                }
            }
        }
    }
}

/**
 * An unchecked cast to Boolean, so a null or non-Boolean value throws. It is called once, for the
 * adult section subtitle; the other reads cast inline.
 */
private fun booleanStateValue(state: MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Accepts any Number subtype, so an Int 1 becomes 1.0f and a Double 0.5 becomes 0.5f. It is called
 * only for the first opacity threshold.
 */
private fun floatStateValue(state: MutableState<Any?>): Float = (state.value as Number).toFloat()
