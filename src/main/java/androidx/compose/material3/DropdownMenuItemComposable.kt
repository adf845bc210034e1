/*
 * Shows a material3 dropdown menu item inside the caller's composer, using only the text and the
 * click action.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose

/**
 * material3's DropdownMenuItem as the callers reach it: text and onClick, then four
 * arguments that every caller leaves at their defaults (with no default mask passed,
 * so the item takes the library's defaults for everything else), the composer and changed flags.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DropdownMenuItemComposable {
    companion object {
        /**
         * text is cast unchecked to a composable lambda and handed on with onClick. The remaining
         * arguments and the changed flags go no further.
         */
        @JvmStatic
        fun DropdownMenuItem(text: Any, onClick: () -> Unit, a: Any?, b: Boolean, c: Any?, d: Any?, composer: Composer, changed: Int) =
            composer.compose { DropdownMenuItem(text as @Composable () -> Unit, onClick) }
    }
}
