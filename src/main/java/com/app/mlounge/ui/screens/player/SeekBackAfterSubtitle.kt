package com.app.mlounge.ui.screens.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

// Returns the player to the given position shortly after subtitles were applied
suspend fun seekBackAfterSubtitle(player: ExoPlayer, pos: Long) {
    // Cancelling during this 300 ms wait skips the seek entirely.
    delay(300L)
    player.seekTo(pos)
}
