/*
 * Builds ButtonColors from four colors given as packed longs.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/** ButtonColors built as the callers build it, from four colors as longs. */
class ButtonColorsOf private constructor() {
    companion object {
        /**
         * Each long is reinterpreted bit for bit as the unsigned value that Color wraps, so the
         * sign of the long does not change the bits.
         */
        operator fun invoke(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) =
            ButtonColors(
                Color(containerColor.toULong()), Color(contentColor.toULong()),
                Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
            )
    }
}
