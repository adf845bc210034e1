package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.delay

// Debounces the query before running the search.
internal suspend fun runSearchDelayJob(viewModel: SearchViewModel, query: String) {
    // delay is cancellable, so a job cancelled within 500 ms never calls searchAll.
    delay(500)
    viewModel.searchAll(query)
}
