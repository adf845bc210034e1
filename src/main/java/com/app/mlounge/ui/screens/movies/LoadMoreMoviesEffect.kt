package com.app.mlounge.ui.screens.movies

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.LoadMoviesCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Requests the next page once the last visible grid item is within a few items of the end of the list.
 */
fun LoadMoreMoviesEffect(
    lazyGridState: LazyGridState,
    viewModel: CatalogViewModel,
    movies: State<List<*>>
) {
    val visibleItems = lazyGridState.layoutInfo.visibleItemsInfo
    // When nothing is laid out yet, the index falls back to 0.
    val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: 0
    val preloadThreshold = 6

    // With 20 movies, loading starts once index 14 is visible. The size check keeps an empty list
    // from passing, since 0 >= -6.
    if (lastVisibleIndex >= movies.value.size - preloadThreshold && movies.value.isNotEmpty()) {
        // Skipped while a load is already running or once the last page has been fetched.
        if (!viewModel._loadingMore.value && viewModel.currentPage < viewModel.totalPages) {
            viewModel.viewModelScope.launch(block = LoadMoviesCoroutine(viewModel))
        }
    }
}

/** The same check as the movie grid's LaunchedEffect block, keyed on the last visible index. */
@Suppress("UNUSED_PARAMETER")
fun LoadMoreMoviesEffect(
    lazyGridState: LazyGridState,
    viewModel: CatalogViewModel,
    movies: State<List<*>>,
    completion: Continuation<Unit>?
): suspend (CoroutineScope) -> Unit = { LoadMoreMoviesEffect(lazyGridState, viewModel, movies) }
