package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.c0
import androidx.compose.runtime.h0
import androidx.media3.exoplayer.B
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun pollPlaybackPosition(
    player: ExoPlayer,
    positionState: h0,
    durationState: h0,
    isPlayingState: c0<Boolean>,
) {
    // Never exits on its own; it ends when the coroutine is cancelled at the one-second delay.
    while (true) {
        positionState.k((player as B).A())
        durationState.k(
            com.google.android.material.sidesheet.a.x((player as B).F(), 0L),
        )
        val impl = player as B
        // Playing: ready, play-when-ready set and playback not suppressed
        isPlayingState.value = if (impl.H() == 3 && impl.G()) {
            impl.c0()
            impl.f0.n == 0
        } else {
            false
        }
        delay(1000)
    }
}
