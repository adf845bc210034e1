/*
 * Builds a rounded corner shape with the same dp radius on all four corners.
 */
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt as the callers reach it: the radius in dp arrives as a Float or an Int. */
class RoundedCornerShapes {
    companion object {
        @JvmStatic
        fun of(radius: Float) = RoundedCornerShape(radius.dp)

        /**
         * An Int radius gives the same radius as its Float: of(12) and of(12f) both round every
         * corner by 12.dp.
         */
        @JvmStatic
        fun of(radius: Int) = RoundedCornerShape(radius.dp)
    }
}
