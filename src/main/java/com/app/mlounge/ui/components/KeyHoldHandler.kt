/*
 * Turns center and enter key events into either a click or a hold. The first key down marks the
 * press and starts a DelayedHoldAction if none is pending. The key up cancels that action and
 * clicks, unless the hold already fired and set suppressClick. The three MutableState fields are
 * shared with the action. Down and up events of these two keys return true, and every other key or
 * action returns false.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeyHoldHandler(
    val scope: CoroutineScope,
    val onClick: () -> Unit,
    val isPressed: MutableState<Boolean>,
    val job: MutableState<Job?>,
    val onHoldComplete: () -> Unit,
    val suppressClick: MutableState<Boolean>
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        var consumed = false
        // 23 = DPAD_CENTER, 66 = ENTER
        if (keyEvent.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER || keyEvent.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
            val click = suppressClick
            val action = keyEvent.nativeKeyEvent.action
            // 0 = key down, 1 = key up
            if (action != android.view.KeyEvent.ACTION_DOWN) {
                if (action == android.view.KeyEvent.ACTION_UP) {
                    // A release without a recorded press does nothing but is still consumed.
                    if (isPressed.value) {
                        isPressed.value = false
                        val activeJob = job.value
                        if (activeJob != null) {
                            // A release before 600 ms cancels the pending hold, so for example a
                            // 300 ms tap reaches onClick.
                            activeJob.cancel()
                        }
                        job.value = null
                        // A completed hold consumes the release instead of clicking
                        if (click.value) {
                            click.value = false
                        } else
                            onClick()
                    }
                    consumed = true
                }
            } else {
                // Auto-repeat downs while the key is held are consumed without restarting the
                // timer.
                if (keyEvent.nativeKeyEvent.repeatCount == 0) {
                    isPressed.value = true
                    if (job.value == null) {
                        job.value = scope.launch { DelayedHoldAction(onHoldComplete, suppressClick, job).run() }
                    }
                }
                consumed = true
            }
        }
        return consumed
    }
}
