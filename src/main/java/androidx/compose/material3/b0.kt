package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.graphics.Color

/**
 * OutlinedTextFieldDefaults.colors as compiled callers reach it: R8 kept five of its colors, in
 * the library's parameter order (the two text colors, the cursor color and the focused and
 * unfocused border colors), and dropped the changed flags and default masks.
 */
class b0 {
    companion object {
        @JvmStatic
        fun c(
            focusedTextColor: Long, unfocusedTextColor: Long, cursorColor: Long, focusedBorderColor: Long,
            unfocusedBorderColor: Long, composer: Composer,
        ): TextFieldColors {
            lateinit var colors: TextFieldColors
            composer.compose {
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(focusedTextColor.toULong()),
                    unfocusedTextColor = Color(unfocusedTextColor.toULong()),
                    cursorColor = Color(cursorColor.toULong()),
                    focusedBorderColor = Color(focusedBorderColor.toULong()),
                    unfocusedBorderColor = Color(unfocusedBorderColor.toULong()),
                )
            }
            return colors
        }
    }
}
