/*
 * Loads the next search results page when the grid has scrolled near its end. It reads the grid's
 * layout info, then the view model's query, loading flag, tab and page counters. At most one load
 * flag is set, and a SearchPageLoader launched in the view model's scope does the load with all
 * the flags.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.SearchPageLoader
import com.app.mlounge.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

suspend fun loadNextPageNearEnd(
    lazyGridState: LazyGridState,
    viewModel: SearchViewModel
) {
    // Loads further pages once the last visible item is within six items of the end
    val totalItemsCount = lazyGridState.layoutInfo.totalItemsCount
    // With no visible items the index falls back to 0, so a grid of six or fewer items passes the
    // check before anything is shown.
    val lastVisible = lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    // Example: with 40 items this returns until the last visible index reaches 34.
    if (totalItemsCount <= 0 || lastVisible < totalItemsCount - 6) {
        return
    }
    val query = viewModel.query.value
    // Queries shorter than two characters, or a page load still running, load nothing.
    if (query.length < 2 || viewModel.loadingMore.value) {
        return
    }
    // Tab 4, and any tab number not tested below, leaves every flag false, so nothing loads.
    val selectedTab = viewModel.selectedTab.value
    val shouldLoadMovie = selectedTab == 0 && viewModel.moviePage < viewModel.movieTotalPages
    val shouldLoadTv = selectedTab == 1 && viewModel.tvPage < viewModel.tvTotalPages
    // This tab relies on the view model's next-page flag instead of comparing page counters.
    val shouldLoadAnime = selectedTab == 2 && viewModel.hasNextPage
    // On tab 3 this value chooses the paging: 0 for snes, 1 for sega.
    val romSubTab = viewModel.romPlatform.value
    val shouldLoadSnes = selectedTab == 3 && romSubTab == 0 && viewModel.snesPage < viewModel.snesTotalPages
    val shouldLoadSega = selectedTab == 3 && romSubTab == 1 && viewModel.segaPage < viewModel.segaTotalPages
    // Tab 5 keeps its own page and total counters and needs no sub-tab.
    val shouldLoadEporner = selectedTab == 5 && viewModel.epornerPage < viewModel.epornerTotalPages
    // Each flag needs a different tab or sub-tab, so at most one is true; launching in
    // viewModelScope keeps the load running if this effect is cancelled.
    if (shouldLoadMovie || shouldLoadTv || shouldLoadAnime || shouldLoadSnes || shouldLoadSega || shouldLoadEporner) {
        // The loader receives every flag and the query that passed the length check; the last
        // argument is passed as null.
        viewModel.viewModelScope.launch(
            block = SearchPageLoader(viewModel, shouldLoadMovie, query, shouldLoadTv, shouldLoadAnime, shouldLoadSnes, shouldLoadSega, shouldLoadEporner, null)
        )
    }
}
