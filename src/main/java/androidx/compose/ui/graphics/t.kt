package androidx.compose.ui.graphics

/**
 * Color's companion and statics as compiled callers reach them: the named colours, `c(alpha, color)`
 * for `color.copy(alpha = alpha)` (on a Color or its packed Long), and `t(color)`, the box, which is the Color itself.
 */
class t private constructor() {
    companion object {
        val b = Color.Black
        val c = Color.White
        val f = Color.Transparent
        val g = Color.Unspecified

        fun c(alpha: Float, color: Color) = color.copy(alpha = alpha)

        /** The same on a packed colour, answered packed, for callers that hold colours as Long. */
        fun c(alpha: Float, color: Long) = c(alpha, Color(color.toULong())).value.toLong()

        operator fun invoke(color: Color) = color
    }
}

/** `T(color)`: SolidColor(color). */
class T private constructor() {
    companion object {
        operator fun invoke(color: Color) = SolidColor(color)
    }
}
