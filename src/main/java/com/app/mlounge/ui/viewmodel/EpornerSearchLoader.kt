/*
 * Fetches page 1 for the query through chqRepo and writes the items, current page and next-page
 * flag into the view model, with the loading flag set for the duration of the call.
 */
package com.app.mlounge.ui.viewmodel

class EpornerSearchLoader(private val viewModel: AdultViewModel, private val query: String) {
    suspend fun run() {
        viewModel._isLoading.value = true
        viewModel._error.value = null
        try {
            val response = viewModel.chqRepo.fetchLatestVideos(query, 1)
            viewModel._items.value = (response?.videos ?: emptyList())
            viewModel.currentPage = response?.page ?: 1
            // A null response counts as page 1 of 1, so hasNextPage is false; page 1 of 3 gives
            // true.
            viewModel.hasNextPage = viewModel.currentPage < (response?.totalPages ?: 1)
        } catch (e: Exception) {
            viewModel._error.value = e.message ?: "Failed to load"
        } finally {
            viewModel._isLoading.value = false
        }
    }
}
