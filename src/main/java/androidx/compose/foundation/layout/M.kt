package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt's modifiers as compiled callers reach them: dp sizes arrive as Float. */
class M {
    companion object {
        /** FillWholeMaxSize: `Modifier.fillMaxSize()`. */
        @JvmField
        val c: Modifier = Modifier.fillMaxSize()

        @JvmStatic
        fun b(modifier: Modifier?, fraction: Float) = modifier!!.fillMaxHeight(fraction)

        @JvmStatic
        fun d(modifier: Modifier?, fraction: Float) = modifier!!.fillMaxWidth(fraction)

        @JvmStatic
        fun f(modifier: Modifier?, height: Float) = modifier!!.height(height.dp)

        @JvmStatic
        fun l(modifier: Modifier?, size: Float) = modifier!!.size(size.dp)

        @JvmStatic
        fun p(modifier: Modifier?, width: Float) = modifier!!.width(width.dp)

        @JvmStatic
        fun p(modifier: Modifier?, width: Int) = p(modifier!!, width.toFloat())

        @JvmStatic
        fun q(modifier: Modifier?) = modifier!!.wrapContentHeight()
    }
}
