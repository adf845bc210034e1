/*
 * Renders the small icons of a download row from five shared instances in the companion, each
 * fixed to one kind. Cancel, delete and play draw stock Material vectors. Retry builds its refresh
 * vector by hand on first use and stores it in IconBuilder.cache under "Filled.Refresh", so later
 * renders by any instance reuse it. Each case sets its own content description, which is the text
 * screen readers announce.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.theme.IconBuilder

/**
 * One stateless function object serves five download-row icons, and kind picks which one invoke
 * renders. All five cases pass the same size argument (20).
 */
class DownloadIconLambda(
    /**
     * Values 0 to 3 select their own case. Any other value, including 4 and negatives, falls to
     * the default, which renders the delete icon.
     */
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw. The unit result
     * carries no data.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    /**
     * kind is read on each invoke, but it is a val, so a given instance always draws the same
     * icon.
     */
    private val content: @Composable () -> Unit = {
        val modifier = Modifier
        when (this.kind) {
            0 -> {
                    // Cancel alone uses AppColors.surface; retry and play share
                    // AppColors.tertiary.
                    val cancelVector = Icons.Filled.Close
                    val cancelTint = AppColors.surface
                    Icon(cancelVector, "Cancel", modifier.size(20.dp), cancelTint)
            }
            1 -> {
                    // The vector lives in a shared cache, so it outlives every invocation and
                    // instance.
                    var refreshVector: ImageVector? = IconBuilder.cache["Filled.Refresh"]
                    // Build the refresh icon once and cache it
                    if (refreshVector == null) {
                        // Every path coordinate below stays within 0 to 24, the same range as the
                        // 24.0f viewport of the builder.
                        val builder = IconBuilder("Filled.Refresh")
                        // The path starts at (17.65, 6.35); curveTo then ends at the absolute
                        // point (12, 4).
                        val path = PathBuilder().moveTo(17.65f, 6.35f);
                        path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        // Relative steps add to the current point, so from (12, 4) this curve ends
                        // at (12 - 7.99, 4 + 8) = (4.01, 12).
                        path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        // The reflective form uses the mirror of the previous curve's second
                        // control point as its first, so it gives only one control point and the
                        // end point, here (12, 20).
                        path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                        path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        // The outer arc ends at (19.73, 14), and this step moves left to (17.65,
                        // 14) before the inner arc.
                        path.horizontalLineToRelative(-2.08f);
                        path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        // After the inner arc reaches (16.22, 7.78), lineTo jumps to the absolute
                        // point (13, 11).
                        path.lineTo(13.0f, 11.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.verticalLineTo(4.0f);
                        // This lands on (20 - 2.35, 4 + 2.35) = (17.65, 6.35), the start point, so
                        // close() adds no visible edge.
                        path.lineToRelative(-2.35f, 2.35f);
                        path.close();
                        builder.addPath(path.nodes);
                        refreshVector = builder.build();
                        // The cache is written only after build() returns, so it holds either
                        // nothing or a finished vector.
                        IconBuilder.cache["Filled.Refresh"] = refreshVector
                    }
                    val retryTint = AppColors.tertiary
                    Icon(refreshVector, "Retry", modifier.size(20.dp), retryTint)
            }
            2 -> {
                    val deleteVector = Icons.Filled.Delete
                    // A raw literal color rather than an AppColors value; the default case repeats
                    // the same literal, so change both together.
                    val deleteTint = Color(4294198070L)
                    Icon(deleteVector, "Delete", modifier.size(20.dp), deleteTint)
            }
            3 -> {
                    val playVector = Icons.Filled.PlayArrow
                    val playTint = AppColors.tertiary
                    Icon(playVector, "Play", modifier.size(20.dp), playTint)
            }
            // This renders exactly as case 2 does, with the same vector, tint and "Delete" text.
            // deleteFallbackIcon differs from deleteIcon only in instance identity, and
            // DownloadComposables wraps each under a different key.
            else -> {
                    val fallbackVector = Icons.Filled.Delete
                    val fallbackTint = Color(4294198070L)
                    Icon(fallbackVector, "Delete", modifier.size(20.dp), fallbackTint)
            }
        }
    }

    companion object {
        /**
         * Five shared instances, one per kind; kind 4 has no case of its own and falls to the
         * default.
         */
        @JvmField val cancelIcon = DownloadIconLambda(0)
        @JvmField val retryIcon = DownloadIconLambda(1)
        @JvmField val deleteIcon = DownloadIconLambda(2)
        @JvmField val playIcon = DownloadIconLambda(3)
        @JvmField val deleteFallbackIcon = DownloadIconLambda(4)
    }
}
