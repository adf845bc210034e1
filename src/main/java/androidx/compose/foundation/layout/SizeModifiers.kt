/*
 * Static size modifiers applied to a receiver forced non-null, with dp sizes given as plain
 * numbers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt's modifiers as the callers reach them: dp sizes arrive as Float. */
class SizeModifiers {
    /**
     * fillMaxSize is built once, when the companion initializes, and every reader shares that one
     * modifier.
     */
    companion object {
        /** FillWholeMaxSize: `Modifier.fillMaxSize()`. */
        @JvmField
        val fillMaxSize: Modifier = Modifier.fillMaxSize()

        /**
         * [fraction] is a share of the maximum constraint; for example, 0.5f takes half of the
         * available height.
         */
        @JvmStatic
        fun fillMaxHeight(modifier: Modifier?, fraction: Float) = modifier!!.fillMaxHeight(fraction)

        @JvmStatic
        fun fillMaxWidth(modifier: Modifier?, fraction: Float) = modifier!!.fillMaxWidth(fraction)

        @JvmStatic
        fun height(modifier: Modifier?, height: Float) = modifier!!.height(height.dp)

        @JvmStatic
        fun size(modifier: Modifier?, size: Float) = modifier!!.size(size.dp)

        @JvmStatic
        fun width(modifier: Modifier?, width: Float) = modifier!!.width(width.dp)

        /**
         * An Int width is widened to Float, so width(m, 120) is the same as width(m, 120f).
         */
        @JvmStatic
        fun width(modifier: Modifier?, width: Int) = SizeModifiers.width(modifier!!, width.toFloat())

        @JvmStatic
        fun wrapContentHeight(modifier: Modifier?) = modifier!!.wrapContentHeight()
    }
}
