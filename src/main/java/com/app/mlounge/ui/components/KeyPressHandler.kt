/*
 * Tells a short press of the center or Enter key from a long one through three shared states.
 * pressed marks a press in progress, job holds the pending 600 ms timer, and suppressed records
 * that the timer already fired.
 */
package com.app.mlounge.ui.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Key handler for the DPAD center (23) and Enter (66) keys. Holding the key for 600 ms
 * fires [onDelayed] and swallows the following release; a shorter press fires [onPress].
 */
class KeyPressHandler(
    val scope: CoroutineScope,
    val onPress: () -> Unit,
    val pressed: MutableState<Boolean>,
    val job: MutableState<Job?>,
    val onDelayed: () -> Unit,
    val suppressed: MutableState<Boolean>
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        if (nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || nativeEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            when (nativeEvent.action) {
                // key down
                KeyEvent.ACTION_DOWN -> {
                    // Auto-repeat downs (repeatCount above 0) are consumed without effect, and a
                    // timer already held in job is not replaced.
                    if (nativeEvent.repeatCount == 0) {
                        pressed.value = true
                        if (job.value == null) {
                            job.value = scope.launch {
                                delay(600L)
                                suppressed.value = true
                                onDelayed()
                                job.value = null
                            }
                        }
                    }
                    return true
                }
                // key up
                KeyEvent.ACTION_UP -> {
                    // A release with no matching down is consumed but ignored. For example,
                    // releasing at 300 ms cancels the timer and calls onPress, while at 800 ms
                    // onDelayed has already run and onPress is skipped.
                    if (pressed.value) {
                        pressed.value = false
                        job.value?.cancel()
                        job.value = null
                        if (suppressed.value) {
                            suppressed.value = false
                        } else {
                            onPress()
                        }
                    }
                    return true
                }
            }
        }
        // Other keys, and other actions of these two keys, stay unconsumed.
        return false
    }
}
