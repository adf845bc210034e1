/*
 * Removes the selected subtitle by rebuilding the player's media source with no subtitle,
 * restarting playback and seeking back to where it was.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubtitleReloadAction(
    val player: ExoPlayer,
    val dataSourceState: MutableState<androidx.media3.datasource.DefaultDataSource.Factory?>,
    val selectedSubtitle: MutableState<SubtitleItem?>,
    val mediaUrl: String,
    val scope: CoroutineScope,
    val hlsState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Read first, because setMediaSource resets playback to the start.
        val pos = player.currentPosition
        selectedSubtitle.value = null
        // With no data-source factory the subtitle is still cleared, but the media is not rebuilt.
        dataSourceState.value?.let { dataSource ->
            val mediaSource = buildMediaSource(mediaUrl, hlsState.value, dataSource, null)
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
            scope.launch {
                // A fixed half-second wait gives prepare time before the seek.
                kotlinx.coroutines.delay(500)
                player.seekTo(pos)
            }
        }
        loadingState.value = false
    }
}
