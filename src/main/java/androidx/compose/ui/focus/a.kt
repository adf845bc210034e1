package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** The focus modifiers as compiled callers reach them. */
class a {
    companion object {
        @JvmStatic
        fun l(modifier: Modifier?, focusRequester: FocusRequester) = modifier!!.focusRequester(focusRequester)

        @JvmStatic
        fun w(modifier: Modifier?, onFocusChanged: (FocusState) -> Unit) = modifier!!.onFocusChanged(onFocusChanged)
    }
}
