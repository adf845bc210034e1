/*
 * Appends the page after currentPage to the library, with the same platform, genre, sort and page
 * size of 20 as the first load; the class forwards to that function as a coroutine body.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadNextGames(viewModel: RomLibraryViewModel) {
    viewModel._loadingMore.value = true

    try {
        val response = viewModel.chqRepo.api.getGames(
            viewModel._platform.value.apiPath,
            viewModel.currentPage + 1,
            20,
            viewModel._genre.value,
            viewModel._sort.value,
        )
        // Games whose slug is already listed are dropped, so overlapping pages add no duplicates;
        // e.g. library slugs a, b plus page b, c yields a, b, c.
        val existingSlugs = viewModel._library.value.map { it.slug }.toSet()
        viewModel._library.value = viewModel._library.value + response.games.orEmpty()
            .filterNot { it.slug in existingSlugs }
        // Advanced only after a successful fetch, so a failed page is requested again on the next
        // call.
        viewModel.currentPage += 1
    } catch (exception: Exception) {
        // Errors while loading the next page are ignored.
    } finally {
        viewModel._loadingMore.value = false
    }
}

/**
 * Loads the next page of games, as a coroutine body.
 */
class NextGamesLoader(private val viewModel: RomLibraryViewModel, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadNextGames(viewModel)
    }
}
