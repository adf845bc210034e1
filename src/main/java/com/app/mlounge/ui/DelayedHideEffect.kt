package com.app.mlounge.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Sets the flag back to false two seconds after it was found set.
suspend fun DelayedHideEffect(visible: MutableState<Boolean>) {
    // The flag is read only once, on entry. If it is false then, the function returns at once and
    // a later true is never cleared here.
    if (visible.value) {
        delay(2000)
        visible.value = false
    }
}
