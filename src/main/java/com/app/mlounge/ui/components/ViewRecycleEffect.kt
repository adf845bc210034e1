/*
 * Shows the software keyboard through the controller only when the flag is true; a false flag or
 * null controller does nothing.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun ViewRecycleEffect(view: SoftwareKeyboardController?, isCellEnabled: MutableState<Boolean>) {
    if (isCellEnabled.value) {
        if (view != null) {
            view.show()
        }
    }
}
