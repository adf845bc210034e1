package androidx.compose.foundation.shape

import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt as compiled callers reach it: the field is CircleShape, the call takes dp as Float. */
class e {
    companion object {
        @JvmField
        val a: RoundedCornerShape = CircleShape

        @JvmStatic
        fun a(radius: Float) = RoundedCornerShape(radius.dp)

        @JvmStatic
        fun a(radius: Int) = RoundedCornerShape(radius.dp)
    }
}
