/*
 * Adds a history entry for a TMDB movie through the view model's localRepo when invoked as a
 * coroutine body. Poster and backdrop paths pass through tmdbRepo's posterUrl and backdropUrl
 * before storing, and a null title is stored as empty.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.remote.api.TmdbMovieDetailResponse

/**
 * Records the chosen movie in history, as a coroutine body.
 */
class MovieDetailCoroutine(private val viewModel: CatalogViewModel, private val movieDetail: TmdbMovieDetailResponse, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Like the TV saver, the movie is recorded in history under a "movie_" id.
        viewModel.localRepo.addToHistory(
            HistoryEntity(
                contentId = "movie_${movieDetail.id}",
                contentType = "movie",
                title = movieDetail.title ?: "",
                posterPath = viewModel.tmdbRepo.posterUrl(movieDetail.posterPath),
                backdropPath = viewModel.tmdbRepo.backdropUrl(movieDetail.backdropPath),
                rating = movieDetail.voteAverage,
                releaseDate = movieDetail.releaseDate,
                overview = movieDetail.overview,
                progress = null,
                duration = null,
                externalId = movieDetail.id.toString(),
            ),
        )
    }
}
