/*
 * Suspends for 600 ms, then sets the flag, runs the callback and clears the job slot; a cancel
 * during the delay skips all three.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DelayedHoldAction(
    val onDelayComplete: () -> Unit,
    val visible: MutableState<Boolean>,
    val pendingJob: MutableState<Job?>
) {
    suspend fun run() {
        delay(600L)
        visible.value = true
        onDelayComplete()
        pendingJob.value = null
    }
}
