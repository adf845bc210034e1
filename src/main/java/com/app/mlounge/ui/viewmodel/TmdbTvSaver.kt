/*
 * Turns a TV detail response into a WatchlistEntity and stores it with localRepo.addToWatchlist,
 * turning the poster and backdrop paths into URLs through tmdbRepo.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.remote.api.TmdbTvDetailResponse

class TmdbTvSaver(
    private val viewModel: DiscoverViewModel,
    private val response: TmdbTvDetailResponse
) {
    suspend fun run() {
        // For id 42, contentId becomes tv_42 while externalId holds the bare 42; a null name is
        // stored as an empty title.
        viewModel.localRepo.addToWatchlist(
            WatchlistEntity(
                contentId = "tv_${response.id}",
                contentType = "tv",
                title = response.name ?: "",
                posterPath = viewModel.tmdbRepo.posterUrl(response.posterPath),
                backdropPath = viewModel.tmdbRepo.backdropUrl(response.backdropPath),
                rating = response.voteAverage,
                releaseDate = response.firstAirDate,
                overview = response.overview,
                externalId = response.id.toString()
            )
        )
    }
}
