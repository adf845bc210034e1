/*
 * Only ever sets the flag to false; showing the controls again is up to the caller.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the controls after five seconds
suspend fun hideControlsAfterDelay(isVisible: MutableState<Boolean>) {
    // If cancelled before five seconds pass, the controls stay visible.
    delay(5000L)
    isVisible.value = false
}
