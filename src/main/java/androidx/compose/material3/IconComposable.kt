/*
 * Shows a material3 Icon for a vector inside the caller's composer. The modifier and the tint are
 * chosen by a default mask.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.colorOf
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon for an ImageVector as the callers reach it (all 4 parameters). */
class IconComposable {
    companion object {
        @JvmStatic
        fun Icon(
            imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
            composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Bits 0 and 1 (image and description) are never checked. Example: default 0b1000 (8)
            // keeps the given modifier and uses LocalContentColor.current as the tint.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // The tint arrives untyped and goes through colorOf only when it was supplied.
            Icon(
                imageVector,
                contentDescription,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) colorOf(tint) else LocalContentColor.current,
            )
        }
    }
}
