/*
 * Helpers around Color: replacing alpha on a Color or on a Color packed into a Long, and an invoke
 * that returns the Color it is given.
 */
package androidx.compose.ui.graphics

/**
 * Color's statics as the callers reach them: `withAlpha(alpha, color)` for `color.copy(alpha = alpha)`,
 * and `ColorBox(color)`, the box, which is the Color itself.
 */
class ColorBox private constructor() {
    companion object {
        fun withAlpha(alpha: Float, color: Color) = color.copy(alpha = alpha)

        // ComposeAppUtils ErrorMessage (the start): the colour packed as a Long, as ColorSchemeTokens.fromToken gives it.
        fun withAlpha(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        operator fun invoke(color: Color) = color
    }
}
