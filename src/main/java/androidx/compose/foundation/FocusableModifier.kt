/*
 * Applies focusable to a modifier, with the interaction source chosen by a default mask.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** FocusableKt as the callers reach it: focusable(enabled, interactionSource), enabled dropped. */
class FocusableModifier {
    /**
     * A set bit 1 marks the source as defaulted, so null is passed. For example, default = 2
     * ignores [interactionSource]. enabled keeps the library's default.
     */
    companion object {
        /** Mask bit 0 = enabled (never passed), bit 1 = interactionSource. */
        @JvmStatic
        fun focusable(modifier: Modifier?, interactionSource: MutableInteractionSource?, default: Int) =
            modifier!!.focusable(interactionSource = if (default and 2 == 0) interactionSource else null)
    }
}
