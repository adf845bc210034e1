package com.app.mlounge.ui.screens.adult

import androidx.compose.runtime.MutableState
import com.app.mlounge.ui.viewmodel.CatalogViewModel2

internal suspend fun EmptyResultsEffect(viewModel: CatalogViewModel2, lastQuery: MutableState<String?>, items: MutableState<List<*>>) {
    // Searches again only when a query exists and the list is still empty.
    if (lastQuery.value != null && items.value.isEmpty()) {
        viewModel.searchPorn()
    }
}
