/*
 * Builds a TextFieldColors for an outlined text field from five colors that arrive as untyped
 * values. Each one goes through colorOf and is passed by name to OutlinedTextFieldDefaults.colors
 * inside the composer's compose block. Every color that is not named keeps the library default.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.colorOf
import androidx.compose.runtime.compose

/**
 * OutlinedTextFieldDefaults.colors as the callers reach it: five of its colors, in
 * the library's parameter order (the two text colors, the cursor color and the focused and
 * unfocused border colors), and dropped the changed flags and default masks.
 */
class OutlinedTextFieldColorsOf {
    companion object {
        @JvmStatic
        fun colors(
            focusedTextColor: Any, unfocusedTextColor: Any, cursorColor: Any, focusedBorderColor: Any,
            unfocusedBorderColor: Any, composer: Composer,
        ): TextFieldColors {
            // Set inside the compose block and read after it. If that block has not run by the
            // time colors is returned, reading it throws UninitializedPropertyAccessException.
            lateinit var colors: TextFieldColors
            composer.compose {
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorOf(focusedTextColor),
                    unfocusedTextColor = colorOf(unfocusedTextColor),
                    cursorColor = colorOf(cursorColor),
                    focusedBorderColor = colorOf(focusedBorderColor),
                    unfocusedBorderColor = colorOf(unfocusedBorderColor),
                )
            }
            return colors
        }
    }
}
