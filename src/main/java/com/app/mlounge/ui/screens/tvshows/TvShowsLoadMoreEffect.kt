/*
 * Requests the next TV show page as a grid nears its end. The last visible index and the item
 * count are read during composition and used as effect keys, so the check runs again after
 * scrolling or after a page arrives. It loads only when the view model is idle and pages remain.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

@Composable
fun TvShowsLoadMoreEffect(
    gridState: LazyGridState,
    viewModel: DiscoverViewModel,
    itemsState: State<List<TmdbTvShow>>
) {
    val visibleItems = gridState.layoutInfo.visibleItemsInfo
    val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: 0
    val totalItems = itemsState.value.size

    LaunchedEffect(lastVisibleIndex, totalItems) {
        // Request the next page once the grid is within six items of the end.
        val visibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Example: with 40 items, loading starts once index 34 is visible; an empty list never
        // triggers a load.
        if (visibleIndex >= itemsState.value.size - 6 && itemsState.value.isNotEmpty()) {
            if (!viewModel.isLoading.value && viewModel.currentPage < viewModel.totalPages) {
                viewModel.loadTvShowsPage()
            }
        }
    }
}
