/*
 * Writes a TV show to local history from a TMDB detail response when run as a coroutine block. The
 * entry is built from the response's fields, the poster and backdrop URLs come from the
 * repository, and the episode count and category come from the caller.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.remote.api.TmdbTvDetailResponse

internal class TvDetailSaver(
    private val detailViewModel: DiscoverViewModel,
    private val detailResponse: TmdbTvDetailResponse,
    private val seasonCount: Int,
    private val episodeCount: Int,
    private val category: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = save()

    suspend fun save() {
        // The "tv_" prefix keeps TV ids apart from other content types with the same number, so
        // TMDB id 1399 is stored as "tv_1399". The category goes into episodeTitle, and progress
        // and duration stay null.
        detailViewModel.localRepo.addToHistory(
            HistoryEntity(
                contentId = "tv_${detailResponse.id}",
                contentType = "tv",
                title = detailResponse.name ?: "",
                posterPath = detailViewModel.tmdbRepo.posterUrl(detailResponse.posterPath),
                backdropPath = detailViewModel.tmdbRepo.backdropUrl(detailResponse.backdropPath),
                rating = detailResponse.voteAverage,
                releaseDate = detailResponse.firstAirDate,
                overview = detailResponse.overview,
                episode = episodeCount,
                progress = null,
                duration = null,
                externalId = detailResponse.id.toString(),
                episodeTitle = category,
            ),
        )
    }
}
