/*
 * Requests the next TMDB discover page using the view model's sort, genre, year and adult filters,
 * and appends only shows whose id is not yet listed. `_hasMore` is true during the request and
 * reset in `finally`. On an exception, the items and the page counters stay unchanged.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun runLoadTvShowsPageJob(viewModel: DiscoverViewModel) {
    viewModel._hasMore.value = true
    try {
        val page = viewModel.page + 1
        val sort = viewModel._sortOrder.value
        // With no genre selected, a null genre id is passed.
        val genreId = viewModel._selectedGenre.value?.id?.toString()
        val year = viewModel._selectedYear.value
        val includeAdult = viewModel._includeAdult.value
        val response = viewModel.tmdbRepo.api.discoverTvShows("YOUR_TMDB_API_KEY", page, sort, genreId, year, includeAdult)
        val newItems = (response.results ?: emptyList()).map { it.toDiscoverItem() }
        val existingIds = viewModel._items.value.map { it.id }.toSet()
        // With ids 1 and 2 listed and new ids 2 and 3, only 3 is appended.
        viewModel._items.value = viewModel._items.value + newItems.filter { it.id !in existingIds }
        // This is reached only after a successful response, so a failed request retries the same
        // page.
        viewModel.page++
        // The grid's load-more effect pages on while the current page is below this.
        viewModel.currentPage = viewModel.page
        viewModel.totalPages = response.totalPages
    } catch (e: Exception) {
        // ignore
    } finally {
        viewModel._hasMore.value = false
    }
}
