/*
 * Starts loading one movie's detail. The fetch is launched in the view model's scope, so it is
 * bound to the view model's lifetime.
 */
package com.app.mlounge.ui.screens.movies

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.FetchMovieDetailCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts loading the movie with [movieId] in the view model's scope. */
class MovieLoadCoroutine(
    private val viewModel: CatalogViewModel,
    private val movieId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope passed to invoke is ignored, so cancelling it after this line does not stop
        // the fetch.
        viewModel.viewModelScope.launch(block = FetchMovieDetailCoroutine(viewModel, movieId, null))
    }
}
