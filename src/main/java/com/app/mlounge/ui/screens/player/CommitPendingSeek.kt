/*
 * Turns a pending scrub into one real seek: it waits, seeks to the fraction of the duration, then
 * clears the seeking flag.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Commits a pending seek one second after the last change
suspend fun commitPendingSeek(duration: Long, onSeek: (Long) -> Unit, seeking: MutableState<Boolean>, fraction: MutableFloatState) {
    // Without a pending seek or a positive duration there is nothing to commit.
    if (!seeking.value || duration <= 0L) return
    // If the caller cancels during this wait, no seek happens and seeking stays true.
    delay(1000L)
    // For example, fraction 0.25 of 200000 ms seeks to 50000 ms.
    duration.let { onSeek((fraction.floatValue * it).toLong()) }
    seeking.value = false
}
