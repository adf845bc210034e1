/*
 * Adapts untyped calls to material3's indeterminate circular indicator and to the linear indicator
 * that reads its progress from a function. Each entry reads its default mask with a local given,
 * turns colors into Color through colorOf, float sizes into Dp and the stroke-cap int into a
 * StrokeCap through capOf. It then calls the library composable once inside the composer's compose
 * block.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.colorOf
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** material3's progress indicators as the callers reach them (all parameters each). */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class ProgressIndicatorComposables {
    companion object {
        /** The indeterminate CircularProgressIndicator. */
        @JvmStatic
        fun CircularProgressIndicator(
            modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int,
            composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // A set bit in default means that parameter takes the library default: bit 0 is
            // modifier, 1 color, 2 strokeWidth, 3 trackColor and 4 strokeCap.
            fun given(bit: Int) = default and (1 shl bit) == 0
            CircularProgressIndicator(
                if (given(0)) modifier!! else Modifier,
                if (given(1)) colorOf(color) else ProgressIndicatorDefaults.circularColor,
                if (given(2)) Dp(strokeWidth) else ProgressIndicatorDefaults.CircularStrokeWidth,
                if (given(3)) colorOf(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                if (given(4)) capOf(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }

        /** StrokeCap's int as the callers pass it. */
        private fun capOf(value: Int) = when (value) {
            // 1 gives Round and 2 gives Square; every other int, 0 included, gives Butt.
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        }

        /** The determinate LinearProgressIndicator whose progress is read from a function. */
        @JvmStatic
        fun LinearProgressIndicator(
            progress: () -> Float, modifier: Modifier?, color: Any, trackColor: Any, strokeCap: Int, gapSize: Float,
            drawStopIndicator: Any?, composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Bit 0 is progress, which is always used as passed, so the mask checks here start at
            // bit 1.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // Color and cap are worked out once because the default stop indicator below draws
            // with the same bar color and cap as the bar itself. For example, with bit 2 set, both
            // the bar and the stop indicator use ProgressIndicatorDefaults.linearColor.
            val barColor = if (given(2)) colorOf(color) else ProgressIndicatorDefaults.linearColor
            val cap = if (given(4)) capOf(strokeCap) else ProgressIndicatorDefaults.LinearStrokeCap
            LinearProgressIndicator(
                progress,
                if (given(1)) modifier!! else Modifier,
                barColor,
                if (given(3)) colorOf(trackColor) else ProgressIndicatorDefaults.linearTrackColor,
                cap,
                if (given(5)) Dp(gapSize) else ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
                if (given(6)) drawStopIndicator as DrawScope.() -> Unit else {
                    { ProgressIndicatorDefaults.drawStopIndicator(this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, barColor, cap) }
                },
            )
        }
    }
}
