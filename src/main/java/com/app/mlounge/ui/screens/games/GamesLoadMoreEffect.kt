package com.app.mlounge.ui.screens.games

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.NextGamesLoader
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import kotlinx.coroutines.launch

/** Asks the view model for more games once the grid has scrolled to within six items of the end. */
suspend fun GamesLoadMoreEffect(
    gridState: androidx.compose.foundation.lazy.grid.LazyGridState,
    viewModel: RomLibraryViewModel,
    gamesState: androidx.compose.runtime.State<List<com.app.mlounge.data.remote.model.Game>>
) {
    // When no item is visible yet, this falls back to index 0.
    val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    // The threshold is six items from the end; with 30 games, loading starts once index 24 is
    // visible. The isNotEmpty check keeps an empty list from passing, since 0 >= -6.
    if (lastVisible >= gamesState.value.size - 6 && gamesState.value.isNotEmpty()) {
        // Nothing is requested during a refresh or after the last page.
        if (!viewModel.loadingMoreFlow.value && viewModel.currentPage < viewModel.totalPages) {
            viewModel.viewModelScope.launch(block = NextGamesLoader(viewModel))
        }
    }
}
