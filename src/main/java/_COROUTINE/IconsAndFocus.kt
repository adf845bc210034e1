/*
 * Keeps two Material filled icons in mutable static fields, and offers a static call that turns an
 * interaction source's focus into Compose state inside a Composer the caller passes in. The icon
 * fields start as the library icons and keep any value a caller assigns.
 */
package _COROUTINE

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AppShortcut
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.compose
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material icon cache fields that
 * the callers read and write (holding the real icons), and collectIsFocusedAsState.
 */
class IconsAndFocus {
    companion object {
        /** Icons.Filled.AppShortcut. */
        @JvmField
        var appShortcut: ImageVector? = Icons.Filled.AppShortcut

        /** Icons.Filled.Downloading. */
        @JvmField
        var downloading: ImageVector? = Icons.Filled.Downloading

        /** interactionSource.collectIsFocusedAsState(), run in the caller's composer. */
        @JvmStatic
        fun collectIsFocusedAsState(interactionSource: InteractionSource, composer: Composer, changed: Int): State<Boolean> {
            // The block's result is captured through this local.
            var focused: State<Boolean>? = null
            // Only the interaction source and the composer are used; the changed flags go no
            // further.
            composer.compose { focused = interactionSource.collectIsFocusedAsState() }
            // Throws NullPointerException if the block has not run by the time compose returns.
            return focused!!
        }
    }
}
