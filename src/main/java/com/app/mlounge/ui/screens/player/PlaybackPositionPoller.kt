/*
 * Loops until its coroutine is cancelled, copying the player's position, duration and a playing
 * flag into Compose state once a second.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun pollPlaybackPosition(
    player: ExoPlayer,
    positionState: MutableLongState,
    durationState: MutableLongState,
    isPlayingState: MutableState<Boolean>,
) {
    while (true) {
        positionState.longValue = player.currentPosition
        // An unknown duration is negative, so it is shown as 0.
        durationState.longValue = (
            player.duration.coerceAtLeast(0L)
        )
        // Playing: ready, play-when-ready set and playback not suppressed
        isPlayingState.value = if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
            player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
        } else {
            false
        }
        // Cancellation of the calling coroutine takes effect at this delay.
        delay(1000)
    }
}
