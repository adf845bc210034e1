package com.app.mlounge.ui.viewmodel

class EpornerSearchLoader(private val viewModel: CatalogViewModel2, private val query: String) {
    suspend fun run() {
        viewModel.mutableIsLoading.value = true
        // Any error from a previous search is cleared before this one starts.
        viewModel.mutableError.value = null
        try {
            val response = viewModel.chqRepo.fetchLatestVideos(query, 1)
            viewModel.mutableItems.value = response?.videos ?: emptyList()
            // A null response yields an empty list, page 1 and canLoadMore false.
            viewModel.page = response?.page ?: 1
            // Page 2 of 5 allows more; page 5 of 5 stops.
            viewModel.canLoadMore = viewModel.page < (response?.totalPages ?: 1)
        } catch (e: Exception) {
            viewModel.mutableError.value = e.message ?: "Failed to load"
        } finally {
            viewModel.mutableIsLoading.value = false
        }
    }
}
