/*
 * Reacts to the controls' visibility flag by moving focus between the main and bottom bars, and by
 * starting or cancelling the controls job that PlayerScreens.relaunchJob keeps in controlsJob.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Showing restarts the controls job, waits, then focuses the main bar; hiding cancels that job and
 * focuses the bottom bar instead.
 */
suspend fun controlsVisibilityEffect(
    visible: MutableState<Boolean>,
    controlsJob: MutableState<Job?>,
    bottomBarFocus: FocusRequester,
    scope: CoroutineScope,
    mainBarFocus: FocusRequester
) {
    if (visible.value) {
        /* ---------------- SHOW CONTROLS ---------------- */
        PlayerScreens.relaunchJob(controlsJob, visible, scope)

        // The wait comes before the focus request; if this effect is cancelled during it, focus
        // does not move.
        delay(150)

        // Any exception from the focus call is dropped, so a focus failure never ends this effect.
        try {
            mainBarFocus.requestFocus()
        } catch (_: Exception) {
            // Ignored
        }

    } else {
        /* ---------------- HIDE CONTROLS ---------------- */
        controlsJob.value?.cancel()

        // Hiding does not wait, so focus moves to the bottom bar at once. A null job is skipped by
        // the cancel above.
        try {
            bottomBarFocus.requestFocus()
        } catch (_: Exception) {
            // Ignored
        }
    }
}
