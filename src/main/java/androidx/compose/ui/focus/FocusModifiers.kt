/*
 * Each static chains one focus modifier onto the one passed in and returns the longer chain. A
 * null modifier throws NullPointerException at the !!.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** The focus modifiers as the callers reach them. */
class FocusModifiers {
    companion object {
        @JvmStatic
        fun focusRequester(modifier: Modifier?, focusRequester: FocusRequester) = modifier!!.focusRequester(focusRequester)

        @JvmStatic
        fun onFocusChanged(modifier: Modifier?, onFocusChanged: (FocusState) -> Unit) = modifier!!.onFocusChanged(onFocusChanged)
    }
}
