/*
 * Handles a click on an episode card by saving the show and episode in the background and starting
 * playback at once. The class implements a no-argument function type, so an instance can be passed
 * straight in as a click handler. The save is launched in the view model's scope and not awaited,
 * so the play request is never delayed by it.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.api.TmdbTvDetailResponse
import com.app.mlounge.data.remote.model.TmdbEpisode
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.TvDetailSaver
import kotlinx.coroutines.launch

/** Save + play logic for an episode card click. */
class EpisodeWatchAction(
    private val viewModel: DiscoverViewModel,
    private val tvDetail: TmdbTvDetailResponse,
    private val episode: TmdbEpisode,
    private val onPlayRequest: (String, String, String, Int?, Int?) -> Unit,
    private val showId: Int,
    private val title: String,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The loading flag is cleared before the save or the play request starts.
        loadingState.value = false
        val season = episode.seasonNumber
        val epNum = episode.episodeNumber
        val epName = episode.name
        // A missing episode name is saved as an empty string; launch returns without waiting for
        // the save to finish.
        viewModel.viewModelScope.launch(block = TvDetailSaver(viewModel, tvDetail, season, epNum, epName ?: ""))
        onPlayRequest("tv", showId.toString(), title, episode.seasonNumber, episode.episodeNumber)
    }
}
