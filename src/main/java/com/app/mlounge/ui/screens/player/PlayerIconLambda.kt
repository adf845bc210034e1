/*
 * Draws the player's small button contents, one kind per companion instance: a cached file-open
 * vector, Close, Remove and Add icons, and a "Reset" text. Each instance is a two-argument
 * function whose invoke forwards the composer and changed flags to the content lambda, which
 * switches on index on every composition. The index is fixed when the instance is made, so each
 * instance always draws the same thing; EmptyListPlaceholder wraps four of them as
 * ComposableLambda values.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.sp
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.theme.IconBuilder

/**
 * One class serves eight shared lambdas, chosen by index. Any index above 6 lands in the default
 * branch, which shows "Reset".
 */
class PlayerIconLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The cast passes the composer and flags to the content lambda unchanged; the result is always
     * Unit.
     */
    override fun invoke(obj: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(obj, changed)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        when (this.index) {
            0 -> {
                    // The file-open icon is built once and cached.
                    var icon: ImageVector? = IconBuilder.cache["Filled.FileOpen"]
                    // The cache keeps the result. Only a call that finds it empty builds the
                    // vector; later calls reuse the stored icon.
                    if (icon == null) {
                        // The builder gets the same name that serves as the cache key.
                        val iconBuilder = IconBuilder("Filled.FileOpen")
                        // The path is made of absolute and relative commands in three closed
                        // subpaths; its coordinates are used as they stand.
                        val pathBuilder = PathBuilder()
                        pathBuilder.moveTo(14.0f, 2.0f);
                        pathBuilder.horizontalLineTo(6.0f);
                        pathBuilder.curveTo(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f);
                        pathBuilder.verticalLineToRelative(16.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder.horizontalLineTo(15.0f);
                        pathBuilder.verticalLineToRelative(-8.0f);
                        pathBuilder.horizontalLineToRelative(5.0f);
                        pathBuilder.verticalLineTo(8.0f);
                        pathBuilder.lineTo(14.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 9.0f);
                        pathBuilder.verticalLineTo(3.5f);
                        pathBuilder.lineTo(18.5f, 9.0f);
                        pathBuilder.horizontalLineTo(13.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.0f, 21.66f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.horizontalLineToRelative(5.66f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(-2.24f);
                        pathBuilder.lineToRelative(2.95f, 2.95f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(19.0f, 19.41f);
                        pathBuilder.lineToRelative(0.0f, 2.24f);
                        pathBuilder.horizontalLineTo(17.0f);
                        pathBuilder.close();
                        // addPath takes the finished node list, so every command must be added
                        // before this call.
                        iconBuilder.addPath(pathBuilder.nodes);
                        // Any value already stored under "Filled.FileOpen" in IconBuilder.cache is
                        // drawn as it is, without rebuilding.
                        icon = iconBuilder.build();
                        IconBuilder.cache["Filled.FileOpen"] = icon
                    }
                    // Only this icon is tinted with AppColors.tertiary; the other icons are white.
                    Icon(icon, "Load subtitle file", tint = AppColors.tertiary)
            }
            // Cases 1 and 2 pass the same icon and the same "Close" label.
            1 -> {
                    Icon(Icons.Filled.Close, "Close", tint = Color.White)
            }
            2 -> {
                    Icon(Icons.Filled.Close, "Close", tint = Color.White)
            }
            // Cases 3 and 5 share one icon, as do cases 4 and 6. Each pair differs only in its
            // label string.
            3 -> {
                    Icon(Icons.Filled.Remove, "Decrease size", tint = Color.White)
            }
            4 -> {
                    Icon(Icons.Filled.Add, "Increase size", tint = Color.White)
            }
            5 -> {
                    Icon(Icons.Filled.Remove, "Decrease", tint = Color.White)
            }
            6 -> {
                    Icon(Icons.Filled.Add, "Increase", tint = Color.White)
            }
            // Indexes 7 and above show the text "Reset" in AppColors.tertiary instead of
            // drawing an icon.
            else -> {
                    // The 13 sp size is set here directly instead of coming from the typography.
                    Text("Reset", color = AppColors.tertiary, fontSize = 13.sp)
            }
        }
    }

    companion object {
        /**
         * The companion fixes each index once; these eight instances cover indexes 0 to 7.
         */
        @JvmField val loadSubtitleIcon = PlayerIconLambda(0)
        @JvmField val closeIcon = PlayerIconLambda(1)
        @JvmField val closeButton = PlayerIconLambda(2)
        @JvmField val decreaseSizeIcon = PlayerIconLambda(3)
        @JvmField val increaseSizeIcon = PlayerIconLambda(4)
        @JvmField val decreaseIcon = PlayerIconLambda(5)
        @JvmField val increaseIcon = PlayerIconLambda(6)
        /**
         * 7 is the first index the default branch handles, so resetIcon is the only instance here
         * that shows "Reset".
         */
        @JvmField val resetIcon = PlayerIconLambda(7)
    }
}
