/*
 * Draws one of two Compose UIs by driving a Composer by hand: a download row with a status icon,
 * file details, action buttons and a progress bar, or a centered authorization prompt with a user
 * code, instructions and two text buttons. One of two constructors picks the mode and fills the
 * shared Any-typed fields, and the composition runtime then calls invoke(composer, changed).
 * invoke branches on mode, casts each field back to the type its constructor stored, and emits
 * layout nodes whose startReusableNode and endNode calls must nest in matching pairs. The status
 * icons are built lazily into static holders that every instance shares. Per-item lambdas and
 * interaction sources are kept in composer slots so they survive recomposition.
 */
package com.app.mlounge.ui.screens.downloads

import android.content.Context

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.foundation.layout.RowPolicy
import androidx.compose.foundation.layout.RowScopeCalls
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.foundation.layout.ColumnPolicy
import androidx.compose.material3.IconComposable
import androidx.compose.material3.Typography
import androidx.compose.material3.ProgressIndicatorComposables
import androidx.compose.material3.Material3Composables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.platform.ClipboardManager

import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.ui.screens.adult.OpenAuthorizationPageAction
import com.app.mlounge.ui.screens.services.ServiceComposables
import com.app.mlounge.ui.theme.AppColors

/**
 * Mode 0 renders a download list item, mode 1 renders the device authorization prompt.
 * The fields are shared between both modes.
 */
class DownloadItemContent : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the download constructor and to 1 by the authorization constructor. The when in
     * invoke sends any value other than 0 to the authorization prompt, so no third layout can be
     * reached through this field.
     */
    val mode: Int

    /**
     * The shared fields are typed Any and cast in invoke. Mode 0 expects a DownloadEntity and
     * three () -> Unit callbacks. Mode 1 expects a String code, a String URL, a ClipboardManager and a Context.
     * Only the two constructors set them, so each cast matches its mode.
     */
    val item: Any
    /**
     * The only field with a fixed type, because both modes use it for cancelling. In mode 0 it
     * backs the icon button shown for downloading and pending items. In mode 1 it is the Cancel
     * text button's click handler.
     */
    val onCancel: () -> Unit
    /**
     * Holds onRetry in mode 0, which is wired only for failed and cancelled items. In mode 1 it
     * holds the verification URL, which is appended into the instruction text and also handed to
     * OpenAuthorizationPageAction.
     */
    val retryOrUrl: Any
    /**
     * Holds onDelete in mode 0, which becomes the second button for completed, failed and
     * cancelled items. In mode 1 it holds the ClipboardManager, which is compared with
     * changedInstance and passed into the open action.
     */
    val deleteOrClipboard: Any
    /**
     * Holds onPlay in mode 0, which is used only when the status is completed. In mode 1 it holds
     * the Context given to OpenAuthorizationPageAction.
     */
    val playOrContext: Any


    /**
     * Stores the entity and the four callbacks exactly as given, with no wrapping. Their positions
     * in the shared fields are fixed, and invoke's mode 0 casts depend on them.
     */
    constructor(download: DownloadEntity, onCancel: () -> Unit, onRetry: () -> Unit, onDelete: () -> Unit, onPlay: () -> Unit) {
        this.mode = 0
        this.item = download
        this.onCancel = onCancel
        this.retryOrUrl = onRetry
        this.deleteOrClipboard = onDelete
        this.playOrContext = onPlay
    }


    /**
     * Takes onCancel as its last parameter, while the download constructor takes it second.
     * Callers that switch between the two must reorder their arguments.
     */
    constructor(userCode: String, verificationUrl: String, clipboard: ClipboardManager, context: Context, onCancel: () -> Unit) {
        this.mode = 1
        this.item = userCode
        this.retryOrUrl = verificationUrl
        this.deleteOrClipboard = clipboard
        this.playOrContext = context
        this.onCancel = onCancel
    }

    /**
     * Both branches run the same skip check before emitting anything. Every startReusableNode
     * opened inside a branch is closed by an endNode before that branch returns: four pairs in
     * mode 0 and one pair in mode 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written. It is compared below to decide when a remembered object must be created.
        val empty = Composer.Empty
        when (mode) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and composer.skipping
                // returns true. In that case only composer.skipToGroupEnd() is called.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The empty Modifier is the base for every child's modifier. Each sibling
                    // builds its own chain from it, so padding or sizing never leaks from one
                    // child to the next.
                    val modifier = Modifier
                    // The value 12 is both the outer column's padding and the width of the spacer
                    // between the status icon and the text column.
                    val padding = 12f
                    val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, padding)
                    val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val columnAlignment = androidx.compose.ui.Alignment.Start
                    // Top arrangement and Start alignment stack the children from the top edge and
                    // align them to the start. The details column reuses these same two values
                    // further down.
                    val outerPolicy = ColumnPolicy.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedModifier)
                    // The same factory creates all four mode 0 nodes (outer column, row, details
                    // column and info row) whenever the composer is inserting.
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // Each layout node follows the same order. The policy, hash and locals are
                    // captured first, then startReusableNode() is called. After that a node is created with
                    // createNode(nodeFactory) when composer.inserting is true, otherwise useNode() is called. Finally
                    // the policy, locals, hash and modifier are applied.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references fetched here are reused by the row, the details column
                    // and the info row, so each node receives its policy, locals, hash and
                    // modifier through the same setters.
                    val setPolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, outerPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, outerLocals, setLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    // The hash is written only when composer.inserting is true or the stored value differs
                    // from the hash captured before startReusableNode().
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, outerModifier, setModifier)

                    // The row spans the full width of the padded outer column, so the buttons it
                    // ends with sit at the same horizontal position for every item.
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // Start arrangement packs the children from the leading edge. CenterVertically
                    // lines the icon and buttons up with the middle of the text column, however
                    // tall the text becomes.
                    val rowPolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.ComposedModifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowPolicy, setPolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMaterialized, setModifier)

                    // This cast holds because mode 0 is only ever set by the constructor that
                    // stores a DownloadEntity in item.
                    val download = item as DownloadEntity
                    // Vector icons are built once and cached in static fields
                    val icon = when (download.status) {
                        "completed" -> Icons.Filled.CheckCircle
                        "failed" -> {
                            // The error icon is read from _COROUTINE.DownloadStatusIcons. The path
                            // commands below run only while that holder is null.
                            var errorIcon = _COROUTINE.DownloadStatusIcons.error
                            if (errorIcon == null) {
                                // The builder gets a 24 by 24 size and a 24 by 24 viewport. Path
                                // coordinates therefore map one to one onto icon units, so a point
                                // such as (12, 2) lies at the horizontal middle of the top edge.
                                val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.Error",
                                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                DefaultFillType
                                // The black fill is only the color recorded in the vector. The
                                // color seen on screen is the status tint passed to Icon below.
                                val fill = SolidColor(Color.Black)
                                val path = android.support.v4.media.session.ComposeOutlines.pathMovedTo(12.0f, 2.0f)
                                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                                path.close()
                                path.moveTo(13.0f, 17.0f)
                                path.horizontalLineToRelative(-2.0f)
                                path.verticalLineToRelative(-2.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineToRelative(2.0f)
                                path.close()
                                path.moveTo(13.0f, 13.0f)
                                path.horizontalLineToRelative(-2.0f)
                                path.lineTo(11.0f, 7.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineToRelative(6.0f)
                                path.close()
                                // All the closed subpaths built above go into a single addPath
                                // call, so they share one fill and one set of path attributes.
                                androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                // The vector is stored in the holder before it is returned. Later
                                // failed items, in this instance or any other, skip the path
                                // building.
                                errorIcon = builder.build()
                                _COROUTINE.DownloadStatusIcons.error = errorIcon
                            }
                            errorIcon
                        }
                        "downloading" -> {
                            // The downloading icon is held in _COROUTINE.IconsAndFocus rather than
                            // the holder used for the error and hourglass icons. It follows the
                            // same pattern: check for null, build, then store.
                            var downloadingIcon = _COROUTINE.IconsAndFocus.downloading
                            if (downloadingIcon == null) {
                                val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.Downloading",
                                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                DefaultFillType
                                val fill = SolidColor(Color.Black)
                                val path = android.support.v4.media.session.ComposeOutlines.pathMovedTo(18.32f, 4.26f)
                                path.curveTo(16.84f, 3.05f, 15.01f, 2.25f, 13.0f, 2.05f)
                                path.verticalLineToRelative(2.02f)
                                path.curveToRelative(1.46f, 0.18f, 2.79f, 0.76f, 3.9f, 1.62f)
                                path.lineTo(18.32f, 4.26f)
                                path.close()
                                path.moveTo(19.93f, 11.0f)
                                path.horizontalLineToRelative(2.02f)
                                path.curveToRelative(-0.2f, -2.01f, -1.0f, -3.84f, -2.21f, -5.32f)
                                path.lineTo(18.31f, 7.1f)
                                path.curveTo(19.17f, 8.21f, 19.75f, 9.54f, 19.93f, 11.0f)
                                path.close()
                                path.moveTo(18.31f, 16.9f)
                                path.lineToRelative(1.43f, 1.43f)
                                path.curveToRelative(1.21f, -1.48f, 2.01f, -3.32f, 2.21f, -5.32f)
                                path.horizontalLineToRelative(-2.02f)
                                path.curveTo(19.75f, 14.46f, 19.17f, 15.79f, 18.31f, 16.9f)
                                path.close()
                                path.moveTo(13.0f, 19.93f)
                                path.verticalLineToRelative(2.02f)
                                path.curveToRelative(2.01f, -0.2f, 3.84f, -1.0f, 5.32f, -2.21f)
                                path.lineToRelative(-1.43f, -1.43f)
                                path.curveTo(15.79f, 19.17f, 14.46f, 19.75f, 13.0f, 19.93f)
                                path.close()
                                // Relative and absolute commands are mixed here. Starting from x
                                // 7, lineToRelative(5, 5) and then lineToRelative(5, -5) end at x
                                // 17, and horizontalLineTo(13) returns to the subpath's starting x
                                // before close.
                                path.moveTo(13.0f, 12.0f)
                                path.verticalLineTo(7.0f)
                                path.horizontalLineToRelative(-2.0f)
                                path.verticalLineToRelative(5.0f)
                                path.horizontalLineTo(7.0f)
                                path.lineToRelative(5.0f, 5.0f)
                                path.lineToRelative(5.0f, -5.0f)
                                path.horizontalLineTo(13.0f)
                                path.close()
                                path.moveTo(11.0f, 19.93f)
                                path.verticalLineToRelative(2.02f)
                                path.curveToRelative(-5.05f, -0.5f, -9.0f, -4.76f, -9.0f, -9.95f)
                                path.reflectiveCurveToRelative(3.95f, -9.45f, 9.0f, -9.95f)
                                path.verticalLineToRelative(2.02f)
                                path.curveTo(7.05f, 4.56f, 4.0f, 7.92f, 4.0f, 12.0f)
                                path.reflectiveCurveTo(7.05f, 19.44f, 11.0f, 19.93f)
                                path.close()
                                androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                downloadingIcon = builder.build()
                                _COROUTINE.IconsAndFocus.downloading = downloadingIcon
                            }
                            downloadingIcon
                        }
                        "cancelled" -> Icons.Filled.Cancel
                        else -> {
                            // Every status not matched above gets the hourglass icon, including
                            // pending. Matching is exact and case-sensitive, so a value such as
                            // Failed also lands here.
                            var pendingIcon = _COROUTINE.DownloadStatusIcons.hourglassEmpty
                            if (pendingIcon == null) {
                                val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.HourglassEmpty",
                                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                DefaultFillType
                                val fill = SolidColor(Color.Black)
                                // Unlike the other two built icons, this one starts from a plain
                                // PathBuilder and an explicit moveTo(6, 2), not the pathMovedTo
                                // helper.
                                val path = PathBuilder()
                                path.moveTo(6.0f, 2.0f)
                                path.verticalLineToRelative(6.0f)
                                path.horizontalLineToRelative(0.01f)
                                path.lineTo(6.0f, 8.01f)
                                path.lineTo(10.0f, 12.0f)
                                path.lineToRelative(-4.0f, 4.0f)
                                path.lineToRelative(0.01f, 0.01f)
                                path.lineTo(6.0f, 16.01f)
                                path.lineTo(6.0f, 22.0f)
                                path.horizontalLineToRelative(12.0f)
                                path.verticalLineToRelative(-5.99f)
                                path.horizontalLineToRelative(-0.01f)
                                path.lineTo(18.0f, 16.0f)
                                path.lineToRelative(-4.0f, -4.0f)
                                path.lineToRelative(4.0f, -3.99f)
                                path.lineToRelative(-0.01f, -0.01f)
                                path.lineTo(18.0f, 8.0f)
                                path.lineTo(18.0f, 2.0f)
                                path.lineTo(6.0f, 2.0f)
                                path.close()
                                path.moveTo(16.0f, 16.5f)
                                path.lineTo(16.0f, 20.0f)
                                path.lineTo(8.0f, 20.0f)
                                path.verticalLineToRelative(-3.5f)
                                path.lineToRelative(4.0f, -4.0f)
                                path.lineToRelative(4.0f, 4.0f)
                                path.close()
                                path.moveTo(12.0f, 11.5f)
                                path.lineToRelative(-4.0f, -4.0f)
                                path.lineTo(8.0f, 4.0f)
                                path.horizontalLineToRelative(8.0f)
                                path.verticalLineToRelative(3.5f)
                                path.lineToRelative(-4.0f, 4.0f)
                                path.close()
                                androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                pendingIcon = builder.build()
                                _COROUTINE.DownloadStatusIcons.hourglassEmpty = pendingIcon
                            }
                            pendingIcon
                        }
                    }
                    // The status is read once and reused for the tint, the label, the failure
                    // text, the button choice and the progress block, so all of them agree within
                    // one composition.
                    val status = download.status
                    // The literal colors for completed and failed are Long values passed to Color.
                    // The failed value is repeated for the failure reason text, so the reason
                    // matches the icon. The other statuses use theme colors from AppColors.
                    val tint = when (status) {
                        "completed" -> Color(4283215696L)
                        "failed" -> Color(4294198070L)
                        "downloading" -> AppColors.primary
                        "cancelled" -> AppColors.onSurfaceVariant
                        else -> AppColors.tertiary
                    }
                    // The icon has no content description and a fixed size of 24. Only its tint
                    // varies, and it comes from the status match above.
                    IconComposable.Icon(icon, null, SizeModifiers.size(modifier, 24f), tint, composer, 432, 0)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.width(modifier, padding))

                    // RowScopeCalls.weight() gives the details column its modifier. It is the only
                    // child in the row given that modifier; the icon, spacer and buttons get fixed
                    // sizes or none.
                    val detailsModifier = RowScopeCalls.weight()
                    val detailsPolicy = ColumnPolicy.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val detailsHash = composer.compoundKeyHash
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsMaterialized = androidx.compose.ui.ComposedModifiers.materialize(composer, detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, detailsPolicy, setPolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, detailsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(detailsHash, composer, detailsHash, setHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, detailsMaterialized, setModifier)

                    // Each later text style consumes LocalTypography again instead of keeping the
                    // Typography object. Each lookup casts to material3 Typography and picks one
                    // style from it.
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val titleColor = AppColors.onSurface
                    androidx.compose.material3.TextComposable.Text(download.fileName, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                            384, 3120, 55290)

                    val spacing = 8f
                    // SpacedBy(8) places 8 units between the quality, status and size texts. The
                    // same 8 is reused below as the height of the spacer above the progress bar.
                    val infoPolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.SpacedBy(spacing), androidx.compose.ui.Alignment.Top, composer, 6)
                    val infoHash = composer.compoundKeyHash
                    val infoLocals = composer.currentCompositionLocalMap
                    // The info row gets the plain Modifier with no fill or weight, so it takes
                    // only the width its texts need.
                    val infoMaterialized = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, infoPolicy, setPolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, infoLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != infoHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(infoHash, composer, infoHash, setHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, infoMaterialized, setModifier)

                    // Every composer.startReplaceGroup(...) here is matched by composer.endReplaceGroup() on every path,
                    // even when the guarded content is skipped. Moving an endReplaceGroup call out of its branch
                    // breaks that pairing.
                    composer.startReplaceGroup(-1992745407)
                    // A null quality emits no text, and the status label then becomes the first
                    // item in the info row.
                    val quality = download.quality
                    if (quality != null) {
                        val qualityStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                        androidx.compose.material3.TextComposable.Text(quality, null, AppColors.tertiary, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, qualityStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    // replaceFirstChar with uppercase turns "downloading" into "Downloading" and
                    // leaves the rest unchanged. An empty status stays empty and still emits an
                    // empty Text.
                    val statusLabel = status.replaceFirstChar { it.uppercase() }
                    val infoStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                    val infoColor = AppColors.onSurfaceVariant
                    androidx.compose.material3.TextComposable.Text(statusLabel, null, infoColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, infoStyle, composer,
                            384, 0, 65530)
                    composer.startReplaceGroup(-1992731475)
                    val totalBytes = download.totalBytes
                    // A totalBytes of zero or less hides the size line entirely, so
                    // downloadedBytes is never shown on its own. Otherwise it reads "downloaded /
                    // total", with both values formatted by ScreenHelpers.formatBytes.
                    if (totalBytes > 0L) {
                        // For example, when totalBytes is 2048, the line is
                        // formatBytes(downloadedBytes), then " / ", then formatBytes(2048).
                        // Neither number is clamped, so a downloaded count above the total is
                        // shown as is.
                        androidx.compose.material3.TextComposable.Text(androidx.datastore.preferences.core.ScreenHelpers.formatBytes(download.downloadedBytes) + " / "
                                + androidx.datastore.preferences.core.ScreenHelpers.formatBytes(totalBytes), null, infoColor, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, (composer.consume(typographyLocal) as Typography).labelSmall, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.startReplaceGroup(388087248)
                    // The failure reason appears only for failed items, and only when it is
                    // non-null with a length other than zero. A reason made only of spaces still
                    // passes the length check and is shown.
                    if (status == "failed") {
                        val reason = download.failureReason
                        if (reason != null && reason.length != 0) {
                            val reasonStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                            val reasonColor = Color(4294198070L)
                            androidx.compose.material3.TextComposable.Text(reason, null, reasonColor, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                                    reasonStyle, composer, 384, 3120, 55290)
                        }
                    }
                    composer.endReplaceGroup()
                    // This endNode() pairs with the startReusableNode() of the details column. The one before it
                    // closes the info row.
                    composer.endNode()

                    // This cast runs before the status is checked, so it also happens for statuses
                    // that show no delete button. In mode 0 the field always holds the onDelete
                    // passed to the constructor.
                    val onDelete = deleteOrClipboard as () -> Unit
                    // Pending items reach the cancel branch here even though their icon came from
                    // the hourglass fallback. Any status outside these five gets no buttons at
                    // all.
                    when (status) {
                        "completed" -> {
                            composer.startReplaceGroup(-1993289145)
                            val playContent = DownloadComposables.playComposable
                            // playOrContext is cast only inside the completed branch, so onPlay is
                            // never touched for other statuses.
                            androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton(playOrContext as () -> Unit,
                                    playContent, composer, 48)
                            // Completed items use DownloadComposables.deleteFallbackComposable as
                            // the delete button content. Failed and cancelled items use
                            // deleteComposable, so the two delete buttons can look different.
                            androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton(onDelete, DownloadComposables.deleteFallbackComposable, composer, 48)
                            composer.endReplaceGroup()
                        }
                        "failed", "cancelled" -> {
                            composer.startReplaceGroup(-1993769273)
                            val retryContent = DownloadComposables.retryComposable
                            // Retry reuses the retryOrUrl field, which holds onRetry in this mode.
                            // Failed and cancelled items share this button and the delete button
                            // next to it.
                            androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton(retryOrUrl as () -> Unit, retryContent, composer, 48)
                            androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton(onDelete, DownloadComposables.deleteComposable, composer, 48)
                            composer.endReplaceGroup()
                        }
                        "downloading", "pending" -> {
                            composer.startReplaceGroup(-1994060394)
                            val cancelContent = DownloadComposables.cancelComposable
                            // onCancel is passed as is, without a remembered slot, unlike the
                            // progress lambda and the mode 1 open action.
                            androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton(onCancel, cancelContent, composer, 48)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Unknown statuses still open and close an empty group. This keeps the
                            // start/end pairing the same as in the other branches.
                            composer.startReplaceGroup(-1992840761)
                            composer.endReplaceGroup()
                        }
                    }
                    // This closes the row opened at its startReusableNode(). The progress block below therefore
                    // sits in the outer column, under the whole row.
                    composer.endNode()

                    // Only downloading items get the spacer, progress bar and percentage text.
                    // Pending items show a cancel button but no bar.
                    composer.startReplaceGroup(-1763082728)
                    if (status == "downloading") {
                        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, spacing))
                        composer.startReplaceGroup(-1763078376)
                        // The progress lambda stored in the composer slot is reused across
                        // recompositions. A new coil3.ValueLambda(8, download) is stored only when
                        // composer.changed(download) returns true or the slot still holds Composer.Empty.
                        val downloadChanged = composer.changed(download)
                        var progressSource = composer.rememberedValue()
                        if (downloadChanged || progressSource == empty) {
                            progressSource = coil3.ValueLambda(8, download)
                            composer.updateRememberedValue(progressSource)
                        }
                        // The remembered slot value is cast to () -> Float and passed to
                        // LinearProgressIndicator as its progress source, instead of a Float
                        // computed here.
                        val progress = progressSource as () -> Float
                        composer.endReplaceGroup()
                        // The bar fills the width and is 4 units high. Clipping it with a corner
                        // radius of 2, half its height, rounds its ends fully.
                        val barModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 4f)
                        val cornerRadius = 2f
                        val clippedBar = androidx.compose.ui.draw.ClipModifier.clip(barModifier,
                                androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius))
                        val barColor = AppColors.primary
                        ProgressIndicatorComposables.LinearProgressIndicator(progress, clippedBar, barColor, AppColors.surfaceVariant, 0, 0.0f, null, composer, 3456, 112)
                        // The percentage comes straight from download.progress, so a progress of
                        // 42 reads 42%. It is not derived from the byte counts shown above, so the
                        // two can disagree.
                        val percentText = "${download.progress}%"
                        val percentStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                        // The value 2 held in cornerRadius is reused here as padding for the
                        // percentage text.
                        androidx.compose.material3.TextComposable.Text(percentText,
                                androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifier, 0.0f, cornerRadius, 0.0f, 0.0f, 13), barColor, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 432, 0, 65528)
                    }
                    composer.endReplaceGroup()
                    // This final endNode closes the outer column opened first in this branch, so
                    // the progress block sits beneath the whole row.
                    composer.endNode()
                }
            }
            else -> {
                // Mode 1 runs the same skip check as mode 0 before it emits the authorization
                // prompt.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The value 16 is the column's padding and the height of the spacers between
                    // the waiting text, the code, the instructions and the open button.
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, spacing)
                    val columnAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    // CenterHorizontally centers the indicator, texts and buttons in the column,
                    // so the short code and the longer instructions line up on the same middle.
                    val columnPolicy = ColumnPolicy.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, columnAlignment, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)

                    val indicatorColor = AppColors.tertiary
                    val indicatorModifier = SizeModifiers.size(modifier, 20f)
                    // The stroke width 2 is used by the circular indicator and again as the border
                    // width of both text buttons.
                    val strokeWidth = 2f
                    ProgressIndicatorComposables.CircularProgressIndicator(indicatorModifier, indicatorColor, strokeWidth, 0L, 0, composer, 438, 24)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 12f))
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    val waitingStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val secondaryColor = AppColors.onSurfaceVariant
                    androidx.compose.material3.TextComposable.Text("Waiting for authorization...", null, secondaryColor, 0L, null, 0L,
                            androidx.compose.ui.text.style.TextAlignBox(3), 0L, 0, false, 0, 0, waitingStyle, composer, 390, 0, 65018)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, spacing))
                    val codeStyle = (composer.consume(typographyLocal) as Typography).headlineLarge
                    val codeColor = AppColors.onSurface
                    val codeWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    // This cast holds because mode 1 is only ever set by the constructor that
                    // stores the user code String in item.
                    val userCode = item as String
                    // The user code is drawn with the headlineLarge style and a Bold weight, so it
                    // stands out from the smaller body texts around it.
                    androidx.compose.material3.TextComposable.Text(userCode, null, codeColor, 0L, codeWeight, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer,
                            196992, 0, 65498)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, spacing))
                    // With a verification URL value u, the built text reads "Please visit the
                    // authorization page u and enter this code". An empty URL leaves two spaces
                    // between "page" and "and".
                    val builder = StringBuilder("Please visit the authorization page ")
                    val verificationUrl = retryOrUrl as String
                    val instructions = builder.append(verificationUrl).append(" and enter this code").toString()
                    val instructionsStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    androidx.compose.material3.TextComposable.Text(instructions, null, secondaryColor, 0L, null, 0L,
                            androidx.compose.ui.text.style.TextAlignBox(3), 0L, 0, false, 0, 0, instructionsStyle, composer, 384, 0, 65018)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, spacing))

                    // The button border turns gold while the button has focus
                    composer.startReplaceGroup(1322704631)
                    // On the first composition the slot is Composer.Empty, so
                    // rememberInteractionSource(composer) supplies the source. On later
                    // compositions the stored value is reused, which keeps the same source tied to
                    // this button.
                    val rememberedOpenSource = composer.rememberedValue()
                    val openSource = (if (rememberedOpenSource
                            == empty) android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer) else rememberedOpenSource) as androidx.compose.foundation.interaction.MutableInteractionSource
                    composer.endReplaceGroup()
                    // The unfocused state still gets a border, colored Transparent, so focus
                    // changes only the border color and not the modifier chain.
                    val openBorderColor = if (_COROUTINE.IconsAndFocus.collectIsFocusedAsState(openSource, composer, 6).value as Boolean)
                            AppColors.gold else Color.Transparent
                    val cornerRadius = 4f
                    val openModifier = androidx.compose.foundation.FoundationModifiers.border(modifier, strokeWidth, openBorderColor,
                            androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius))
                    composer.startReplaceGroup(1322710069)
                    val clipboard = deleteOrClipboard as ClipboardManager
                    // Kotlin's or does not short-circuit, so every changed and changedInstance
                    // call runs on each composition. The clipboard and context are compared by
                    // instance, while the two strings are compared with changed.
                    val inputsChanged = composer.changedInstance(clipboard) or composer.changed(userCode) or composer.changed(verificationUrl)
                    val context = playOrContext as Context
                    val anyChanged = inputsChanged or composer.changedInstance(context)
                    var rememberedOpenAction = composer.rememberedValue()
                    if (anyChanged || rememberedOpenAction == empty) {
                        // The action is rebuilt only when one of the four inputs changed or the
                        // slot is still empty. Otherwise the earlier action is reused, along with
                        // the inputs it captured.
                        rememberedOpenAction = OpenAuthorizationPageAction(clipboard, userCode, verificationUrl, context, 3)
                        composer.updateRememberedValue(rememberedOpenAction)
                    }
                    val openAction = rememberedOpenAction as () -> Unit
                    composer.endReplaceGroup()
                    // openSource is given to the button as its interaction source.
                    // collectIsFocusedAsState above watches that same source, which is how this
                    // button's focus reaches the border color.
                    Material3Composables.TextButton(openAction, openModifier, false, null, null, null, openSource, ServiceComposables.openAuthorizationButtonContent, composer,
                            905969664, 252)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 8f))
                    // The cancel button has its own remembered source, so focusing one button
                    // never changes the other's border.
                    composer.startReplaceGroup(1322731127)
                    val rememberedCancelSource = composer.rememberedValue()
                    val cancelSource = (if (rememberedCancelSource
                            == empty) android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer) else rememberedCancelSource) as androidx.compose.foundation.interaction.MutableInteractionSource
                    composer.endReplaceGroup()
                    val cancelModifier = androidx.compose.foundation.FoundationModifiers.border(modifier, strokeWidth,
                            if (_COROUTINE.IconsAndFocus.collectIsFocusedAsState(cancelSource, composer, 6).value as Boolean)
                                AppColors.gold else Color.Transparent, androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius))
                    val cancelContent = ServiceComposables.cancelButtonContent
                    // The cancel button's border is built the same way as the open button's. Its
                    // click goes straight to onCancel with no remembered wrapper.
                    Material3Composables.TextButton(onCancel, cancelModifier, false, null, null, null, cancelSource, cancelContent, composer, 905969664, 252)
                    // Mode 1 opens a single node with startReusableNode(), and this endNode() closes it.
                    composer.endNode()
                }
            }
        }
    }
}
