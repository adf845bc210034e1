package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun runLoadTvShowDetailJob(viewModel: DiscoverViewModel, tvShowId: Int) {
    viewModel._isLoadingDetail.value = true
    try {
        val detail = viewModel.tmdbRepo.api.getTvShowDetail(tvShowId, "YOUR_TMDB_API_KEY")
        viewModel._detail.value = detail

        // Seasons numbered 0 or below are skipped; with no higher season, the season is left
        // unchanged.
        val firstReal = detail.seasons?.firstOrNull { it.seasonNumber > 0 }
        if (firstReal != null) {
            viewModel._selectedSeason.value = firstReal
            // Launched in viewModelScope, so this function returns without waiting for the season
            // load.
            viewModel.viewModelScope.launch { com.app.mlounge.ui.viewmodel.TmdbSeasonLoader(viewModel, tvShowId, firstReal).run() }
        }
    } catch (e: Exception) {
        viewModel._error.value = e.message
    } finally {
        viewModel._isLoadingDetail.value = false
    }
}

/**
 * Loads a show's detail and first season, as a coroutine body.
 */
class LoadTvShowDetailJob(private val viewModel: DiscoverViewModel, private val tvShowId: Int, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runLoadTvShowDetailJob(viewModel, tvShowId)
    }
}
