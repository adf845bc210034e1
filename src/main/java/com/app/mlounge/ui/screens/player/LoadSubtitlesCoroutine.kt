/*
 * Searches for remote subtitles for tmdbId and the given season and episode, then publishes them
 * into subtitlesState as SubtitleItem entries, with loadingState raised while the search runs. It
 * is a suspend function object run as a coroutine block, and the network search itself runs on
 * Dispatchers.IO.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSubtitlesCoroutine(
    val tmdbId: Int,
    val loadingState: MutableState<Boolean>,
    val season: Int,
    val episode: Int,
    val subtitlesState: MutableState<List<SubtitleItem>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Non-positive ids return before the loading flag is touched.
        if (tmdbId <= 0) return
                loadingState.value = true
                try {
                    val subs = withContext(Dispatchers.IO, SubtitleSearchCoroutine(tmdbId, season, episode))
                        .filter { it.url.isNotBlank() }
                        .map {
                            SubtitleItem(
                                isLocal = false,
                                label = it.display ?: it.label.ifBlank { it.lang },
                                url = it.url,
                                lang = it.lang
                            )
                        }
                    subtitlesState.value = subs
                } catch (e: Exception) {
                    // A failed fetch leaves the current subtitle list unchanged
                } finally {
                    loadingState.value = false
                }
    }
}
