package com.app.mlounge.ui.viewmodel

internal suspend fun runLoadTvShowsPageJob(viewModel: DiscoverViewModel) {
    viewModel.mutableHasMore.value = true
    try {
        val page = viewModel.page + 1
        val sort = viewModel.mutableSortOrder.value
        val genreId = viewModel.mutableSelectedGenre.value?.id?.toString()
        val year = viewModel.mutableSelectedItem.value
        val runtime = viewModel.mutableIsRefreshing.value
        val response = viewModel.tmdbRepo.api.discoverTvShows("YOUR_TMDB_API_KEY", page, sort, genreId, year, runtime)
        val newItems = response.results ?: emptyList()
        // Ids already listed are filtered out, so an overlapping page adds no duplicates.
        val existingIds = viewModel.mutableItems.value.map { it.id }.toSet()
        viewModel.mutableItems.value = viewModel.mutableItems.value + newItems.filter { it.id !in existingIds }
        // The page advances only after a successful response, so a failed page is requested again
        // next time.
        viewModel.page++
    } catch (e: Exception) {
        // ignore
    } finally {
        // Set in finally so the flag is cleared on both success and failure.
        viewModel.mutableHasMore.value = false
    }
}
