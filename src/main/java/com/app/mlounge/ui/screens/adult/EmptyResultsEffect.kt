/*
 * Reruns the view model's search when a query exists but the result list is empty; otherwise it
 * does nothing.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.runtime.State
import com.app.mlounge.ui.viewmodel.AdultViewModel

internal suspend fun EmptyResultsEffect(viewModel: AdultViewModel, lastQuery: State<String?>, items: State<List<*>>) {
    if (lastQuery.value != null && items.value.isEmpty()) {
        viewModel.searchPorn()
    }
}
