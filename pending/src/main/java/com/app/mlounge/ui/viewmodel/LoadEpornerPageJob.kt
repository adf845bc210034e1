package com.app.mlounge.ui.viewmodel

internal suspend fun runLoadEpornerPageJob(viewModel: CatalogViewModel2, category: String) {
    viewModel.mutableHasMore.value = true
    try {
        val resp = viewModel.chqRepo.fetchLatestVideos(category, viewModel.page + 1)
        val newItems = resp?.videos ?: emptyList()
        viewModel.mutableItems.value = viewModel.mutableItems.value + newItems
        // A null response still advances page by one.
        viewModel.page = resp?.page ?: (viewModel.page + 1)
        // A null response makes both sides equal page, giving false; page 3 of totalPages 5 gives
        // true.
        viewModel.canLoadMore = (resp?.page ?: viewModel.page) < (resp?.totalPages ?: viewModel.page)
    } catch (e: Exception) {
        // ignore
    } finally {
        viewModel.mutableHasMore.value = false
    }
}
