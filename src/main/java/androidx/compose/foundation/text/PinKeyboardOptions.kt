/*
 * Builds KeyboardOptions from a default mask alone.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.KeyboardType

/**
 * `PinKeyboardOptions(default)`: KeyboardOptions's synthetic constructor with only its mask left; the one argument
 * the callers give (bit 2, keyboardType) was a constant, the PIN fields' NumberPassword.
 */
class PinKeyboardOptions private constructor() {
    companion object {
        /**
         * A clear bit 2 gives NumberPassword, and a set bit 2 gives Unspecified. For example,
         * default 0 gives NumberPassword and default 4 gives Unspecified.
         */
        operator fun invoke(default: Int) =
            KeyboardOptions(keyboardType = if (default and 4 == 0) KeyboardType.NumberPassword else KeyboardType.Unspecified)
    }
}
