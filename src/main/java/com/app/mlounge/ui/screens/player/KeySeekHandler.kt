/*
 * Turns D-pad key-down events into a pending seek kept in shared state. Left and right move the
 * fraction by 0.02, clamped to 0..1, and set seeking; center or Enter turns the fraction into a
 * position and calls onSeek. Both states outlive each event, so only the first arrow press reads
 * progress.
 */
package com.app.mlounge.ui.screens.player

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class KeySeekHandler(private val onKeyPressed: () -> Unit, private val progress: Float, private val durationMs: Long, private val onSeek: (Long) -> Unit, private val seeking: MutableState<Boolean>, private val fraction: MutableFloatState) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Key-up and other event types return false unhandled, so each press moves the seek only
        // once.
        if (event.type != KeyEventType.KeyDown) return false
        return when (nativeEvent.keyCode) {
            NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {
                onKeyPressed()
                // The first press starts from progress and later presses move the pending
                // fraction, so progress 0.5 becomes 0.52.
                fraction.floatValue = minOf((if (seeking.value) fraction.floatValue else progress) + 0.02f, 1f)
                seeking.value = true
                true
            }
            NativeKeyEvent.KEYCODE_DPAD_LEFT -> {
                onKeyPressed()
                fraction.floatValue = maxOf((if (seeking.value) fraction.floatValue else progress) - 0.02f, 0f)
                seeking.value = true
                true
            }
            NativeKeyEvent.KEYCODE_DPAD_CENTER, NativeKeyEvent.KEYCODE_ENTER -> {
                // Without a positive duration nothing is sought and seeking stays true; a fraction
                // of 0.52 with 100000 ms seeks to 52000.
                if (seeking.value && durationMs > 0) {
                    val pos = (fraction.floatValue * durationMs).toLong()
                    onSeek(pos)
                    seeking.value = false
                }
                onKeyPressed()
                true
            }
            else -> false
        }
    }
}
