/*
 * Handlers that reapply subtitles to the player. SeekSubtitleHandler stores a new offset in
 * positionState and, while a subtitle is selected, replaces any running SubtitleSeekCoroutine,
 * which passes that offset to resolveSubtitle. SubtitleSelectHandler stores the chosen subtitle,
 * resets the offset to zero, loads its text, applies it to the player and then seeks back to the
 * earlier playback position. Both read and write the same Compose states supplied by the caller.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SeekSubtitleHandler(
    val jobRef: MutableState<Job?>,
    val scope: CoroutineScope,
    val positionState: MutableLongState,
    val selectedSubtitle: MutableState<SubtitleItem?>,
    val player: ExoPlayer,
    val mediaUrl: String,
    val subtitleState: MutableState<Any?>,
    val hlsState: MutableState<Boolean>,
    val dataSourceState: MutableState<androidx.media3.datasource.DefaultDataSource.Factory?>,
    val context: Context
) : (Long) -> Unit {
    override fun invoke(pos: Long) {
                        positionState.longValue = pos
                        // With a subtitle active, cancel any previous in-flight seek Job
                        // before starting a new one for the new position.
                        if (selectedSubtitle.value != null) {
                            jobRef.value?.cancel()
                            // The new Job is kept in jobRef so the next call can cancel it; calls
                            // made with no subtitle selected only update the offset.
                            jobRef.value = scope.launch(
                                block = SubtitleSeekCoroutine(
                                    player,
                                    pos,
                                    mediaUrl,
                                    subtitleState,
                                    hlsState,
                                    dataSourceState,
                                    selectedSubtitle,
                                    context
                                )
                            )
                        }
    }
}

/**
 * Re-applies the selected subtitle shifted by [offset] ms (written to cacheDir/sub_offset.srt),
 * then returns playback to where it was.
 */
class SubtitleSeekCoroutine(
    val player: ExoPlayer,
    val offset: Long,
    val mediaUrl: String,
    val subtitleState: MutableState<Any?>,
    val hlsState: MutableState<Boolean>,
    val dataSourceState: MutableState<androidx.media3.datasource.DefaultDataSource.Factory?>,
    val selectedSubtitle: MutableState<SubtitleItem?>,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * subtitleState is held as Any? and cast unchecked to MutableState<String?> for
     * resolveSubtitle, so the cast itself performs no check on the held value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        resolveSubtitle(player, offset, mediaUrl, dataSourceState, subtitleState as MutableState<String?>, hlsState, selectedSubtitle, context)
}

class SubtitleSelectHandler(
    val player: ExoPlayer,
    val scope: CoroutineScope,
    val mediaUrl: String,
    val dataSourceState: MutableState<androidx.media3.datasource.DefaultDataSource.Factory?>,
    val selectedSubtitle: MutableState<SubtitleItem?>,
    val positionState: MutableLongState,
    val subtitleState: MutableState<Any?>,
    val context: Context,
    val hlsState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>
) : (SubtitleItem) -> Unit {
    override fun invoke(sub: SubtitleItem) {
        // Captured before the reload so seekBackAfterSubtitle can seek back to it.
        val pos = player.currentPosition
        selectedSubtitle.value = sub
        positionState.longValue = 0L
        @Suppress("UNCHECKED_CAST")
        scope.launch { loadSubtitleText(subtitleState as MutableState<String?>, sub, context) }
        val isHls = hlsState.value
        // Applied synchronously with the current HLS flag and data-source factory, which may be
        // null.
        PlayerScreens.applySubtitle(player, mediaUrl, isHls, dataSourceState.value, sub)
        // Return to the position playback was at before the media was reloaded
        scope.launch { seekBackAfterSubtitle(player, pos) }
        // The loading flag is cleared as soon as both coroutines are launched, not when they
        // finish.
        loadingState.value = false
    }
}
