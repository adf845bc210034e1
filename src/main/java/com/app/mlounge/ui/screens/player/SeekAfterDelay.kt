/*
 * Waits 200 ms, then seeks the player to the given position.
 */
package com.app.mlounge.ui.screens.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun seekAfterDelay(player: ExoPlayer, position: Long) {
    delay(200)
    player.seekTo(position)
}
