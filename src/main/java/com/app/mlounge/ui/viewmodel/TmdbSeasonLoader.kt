package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.TmdbSeason

class TmdbSeasonLoader(private val viewModel: DiscoverViewModel, private val tvId: Int, private val season: TmdbSeason) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // The season changes only on success; a failed call keeps the earlier value.
            viewModel._season.value = viewModel.tmdbRepo.api.getTvSeason(tvId, season.seasonNumber, "YOUR_TMDB_API_KEY")
        } catch (e: Exception) {
            // Failures while loading a season are ignored
        }
    }
}
