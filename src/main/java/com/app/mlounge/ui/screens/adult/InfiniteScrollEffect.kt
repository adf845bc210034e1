/*
 * Loads the next page based on the grid's current layout. It launches a LoadEpornerPageJob in the
 * view model's scope only when the model is not loading, reports more pages and holds a non-null
 * query.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.LoadEpornerPageJob
import kotlinx.coroutines.launch

// Requests the next page once the last visible grid item is within six items of the end.
internal suspend fun InfiniteScrollEffect(gridState: LazyGridState, viewModel: AdultViewModel, items: State<List<*>>) {
    val visibleItems = gridState.layoutInfo.visibleItemsInfo
    // With no visible items the index falls back to 0.
    val lastIndex = visibleItems.lastOrNull()?.index ?: 0
    // With 40 items the threshold is 34, so a last visible index of 34 or more qualifies; with six
    // or fewer items any layout qualifies.
    val threshold = items.value.size - 6
    // Without the non-empty check, an empty list would always pass because its threshold of -6 is
    // met.
    if (lastIndex >= threshold && items.value.isNotEmpty()) {
        if (!viewModel.isLoading.value && viewModel.hasNextPage) {
            val query = viewModel.query.value
            if (query != null) {
                viewModel.viewModelScope.launch(block = LoadEpornerPageJob(viewModel, query, null))
            }
        }
    }
}
