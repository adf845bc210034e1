package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun runLoadTvShowDetailJob(viewModel: DiscoverViewModel, tvShowId: Int) {
    viewModel.mutableIsSelectionMode.value = true
    try {
        val detail = viewModel.tmdbRepo.api.getTvShowDetail(tvShowId, "YOUR_TMDB_API_KEY")
        viewModel.mutableSearchQuery.value = detail

        // Seasons numbered 0 or below are skipped; with no higher season, mutableDetail is left
        // unchanged.
        val firstReal = detail.seasons?.firstOrNull { it.seasonNumber > 0 }
        if (firstReal != null) {
            viewModel.mutableDetail.value = firstReal
            // Launched in viewModelScope, so this function returns without waiting for the season
            // load.
            viewModel.viewModelScope.launch { com.app.mlounge.ui.viewmodel.TmdbSeasonLoader(tvShowId, firstReal) }
        }
    } catch (e: Exception) {
        viewModel.mutableError.value = e.message
    } finally {
        viewModel.mutableIsSelectionMode.value = false
    }
}
