package androidx.compose.foundation.shape

import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt as compiled callers reach it: the radius in dp arrives as a Float or an Int. */
class e {
    companion object {
        @JvmStatic
        fun a(radius: Float) = RoundedCornerShape(radius.dp)

        @JvmStatic
        fun a(radius: Int) = RoundedCornerShape(radius.dp)
    }
}
