/*
 * Fetches the next page of latest videos for a category and appends it to the view model's items,
 * then updates the page counters. `_hasMore` is true while the request runs and is reset in
 * `finally`. Exceptions are swallowed, and the class wraps the function as a suspend lambda.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun runLoadEpornerPageJob(viewModel: AdultViewModel, category: String) {
    viewModel._hasMore.value = true
    try {
        val resp = viewModel.chqRepo.fetchLatestVideos(category, viewModel.currentPage + 1)
        val newItems = (resp?.videos ?: emptyList())
        // Items are appended without an id check, so repeats from the server stay in the list.
        viewModel._items.value = viewModel._items.value + newItems
        // With a null response the page still advances by one.
        viewModel.currentPage = resp?.page ?: (viewModel.currentPage + 1)
        // Page 2 of 5 gives true; a null response compares the updated page with itself, giving
        // false.
        viewModel.hasNextPage = (resp?.page ?: viewModel.currentPage) < (resp?.totalPages ?: viewModel.currentPage)
    } catch (e: Exception) {
        // ignore
    } finally {
        viewModel._hasMore.value = false
    }
}

/**
 * Loads the next page of videos, as a coroutine body.
 */
class LoadEpornerPageJob(private val viewModel: AdultViewModel, private val category: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runLoadEpornerPageJob(viewModel, category)
    }
}
