/*
 * Watch button action: one click starts the history write in viewModelScope and reports the movie
 * to the caller. Every click launches another MovieDetailCoroutine, so repeated clicks start
 * repeated writes. The id passed on is movieId as decimal text, not a value read from the detail.
 */
package com.app.mlounge.ui.screens.movies

import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.api.TmdbMovieDetailResponse
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.MovieDetailCoroutine
import kotlinx.coroutines.launch

/** Records the movie in the watch history, then reports it with its id and title. */
class MovieWatchAction(
    private val viewModel: CatalogViewModel,
    private val movieDetail: TmdbMovieDetailResponse,
    private val onResult: (String, String, String?) -> Unit,
    private val movieId: Int
) : Function0<Unit> {
    override fun invoke() {
        // The history update is launched and not awaited, so onResult fires before it completes.
        viewModel.viewModelScope.launch(block = MovieDetailCoroutine(viewModel, movieDetail, null))
        // A null title falls back to "Movie", so the callback always gets a non-null title.
        onResult("movie", movieId.toString(), movieDetail.title ?: "Movie")
    }
}
