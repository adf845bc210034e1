/*
 * Builds a no-argument action whose behaviour is chosen by variant: 0 plays the first episode of a
 * list, 1 plays one given episode, and any other value drives the video player. The Any? fields
 * are slots whose real types depend on the constructor, and invoke casts them back. The episode
 * variants launch HiAnimeSaveCoroutine and then call onPlay with "anime", the episode id and a
 * display title.
 */
package com.app.mlounge.ui.screens.anime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.data.remote.model.HiAnimeDetailData
import com.app.mlounge.data.remote.model.HiAnimeEpisode
import com.app.mlounge.data.remote.model.HiAnimeInfo
import com.app.mlounge.ui.screens.player.PlayerScreens
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.HiAnimeSaveCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimeEpisodeAction : () -> Unit {
    private val variant: Int
    private val episodesState: Any?
    private val primary: Any?
    private val detail: Any?
    private val onPlay: Any?
    private val info: Any?

    constructor(
        player: ExoPlayer,
        controlsJob: MutableState<Boolean>,
        scope: CoroutineScope,
        controlsVisible: MutableState<Boolean>,
        paused: MutableState<Boolean>
    ) {
        // Player slots: primary holds the ExoPlayer, episodesState and onPlay hold the two states
        // handed to relaunchJob, detail holds the scope, and info holds the state that decides
        // playWhenReady.
        this.variant = 2
        this.primary = player
        this.episodesState = controlsJob
        this.detail = scope
        this.onPlay = controlsVisible
        this.info = paused
    }

    /**
     * Use variant 0 with a State<List<HiAnimeEpisode>> or variant 1 with a single HiAnimeEpisode.
     * Any other variant sends these objects into the player branch's casts, which throw.
     */
    constructor(
        episodesState: Any?,
        primary: ContentViewModel,
        detail: HiAnimeDetailData,
        onPlay: (String, String, String) -> Unit,
        info: HiAnimeInfo,
        variant: Int
    ) {
        this.variant = variant
        this.episodesState = episodesState
        this.primary = primary
        this.detail = detail
        this.onPlay = onPlay
        this.info = info
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            // Plays the first episode of the list
            0 -> {
                val episodes = episodesState as State<List<HiAnimeEpisode>>
                // Nothing happens when the list is empty or its first episode has no id.
                val episode = episodes.value.firstOrNull()
                if (episode != null) {
                    val episodeId = episode.episodeId
                    if (episodeId != null) {
                        val title = episodes.value.first().title ?: "Episode 1"
                        val viewModel = primary as ContentViewModel
                        val data = detail as HiAnimeDetailData
                        // launch does not wait, so onPlay below runs whether or not this coroutine
                        // has finished.
                        viewModel.viewModelScope.launch(block = HiAnimeSaveCoroutine(data, viewModel, title))
                        (onPlay as (String, String, String) -> Unit)("anime", episodeId, "${(info as HiAnimeInfo).name} - $title")
                    }
                }
            }
            // Plays the given episode
            1 -> {
                val episode = episodesState as HiAnimeEpisode
                val episodeId = episode.episodeId
                if (episodeId != null) {
                    // An untitled episode numbered 7 becomes "Episode 7", so onPlay gets "<name> -
                    // Episode 7".
                    val title = episode.title ?: "Episode ${episode.number}"
                    val viewModel = primary as ContentViewModel
                    val data = detail as HiAnimeDetailData
                    viewModel.viewModelScope.launch(block = HiAnimeSaveCoroutine(data, viewModel, title))
                    (onPlay as (String, String, String) -> Unit)("anime", episodeId, "${(info as HiAnimeInfo).name} - $title")
                }
            }
            // Toggles playback and restarts the controls timer
            else -> {
                PlayerScreens.relaunchJob(episodesState as MutableState<Boolean>, onPlay as MutableState<Boolean>, detail as CoroutineScope)
                val player = primary as ExoPlayer
                // playWhenReady becomes the opposite of info's value: true stops playback and
                // false starts it.
                if ((info as MutableState<Boolean>).value) player.playWhenReady = false else player.playWhenReady = true
            }
        }
    }
}
