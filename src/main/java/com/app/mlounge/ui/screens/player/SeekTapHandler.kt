/*
 * Turns a tap on the progress bar into a seek. The tap's x position, as a fraction of the bar's
 * width, is scaled to the media duration, and that position is passed to onSeek, followed at once
 * by onSeekFinished.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SeekTapHandler(
    @JvmField val duration: Long,
    @JvmField val scope: PointerInputScope,
    @JvmField val onSeek: (Long) -> Unit,
    @JvmField val onSeekFinished: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(position: Offset) {
        // A duration of zero or less ignores the event, and neither callback runs.
        if (this.duration > 0) {
            // Horizontal position relative to the width, limited to [0, 1], scaled to the duration.
            val fraction = (position.x / this.scope.size.width).coerceIn(0.0f, 1.0f)
            // The product is computed in float and truncated. A fraction of 0.25 of 200000 gives
            // 50000. Durations above 16,777,216 lose precision in float.
            val seekPosition = (fraction * this.duration).toLong()
            this.onSeek.invoke(seekPosition)
            // Runs immediately after onSeek on every handled event, so the two always arrive as a
            // pair.
            this.onSeekFinished.invoke()
        }
    }
}
