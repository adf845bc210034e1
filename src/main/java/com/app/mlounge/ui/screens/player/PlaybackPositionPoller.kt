package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun pollPlaybackPosition(
    player: ExoPlayer,
    positionState: MutableLongState,
    durationState: MutableLongState,
    isPlayingState: MutableState<Boolean>,
) {
    // Never exits on its own; it ends when the coroutine is cancelled at the one-second delay.
    while (true) {
        positionState.longValue = player.currentPosition
        durationState.longValue = (
            player.duration.coerceAtLeast(0L)
        )
        val impl = player
        // Playing: ready, play-when-ready set and playback not suppressed
        isPlayingState.value = if (impl.playbackState == 3 && impl.playWhenReady) {
            impl.playbackSuppressionReason == 0
        } else {
            false
        }
        delay(1000)
    }
}
