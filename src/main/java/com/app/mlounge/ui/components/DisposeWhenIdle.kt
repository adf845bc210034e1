package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

/** Effect body that hides the soft keyboard when the given flag is set. */
internal fun hideKeyboardWhenIdle(
    keyboardController: SoftwareKeyboardController?,
    isIdle: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (isIdle.value) {
        // The flag is read once per effect run, and a null controller makes this a no-op.
        keyboardController?.hide()
    }
}
