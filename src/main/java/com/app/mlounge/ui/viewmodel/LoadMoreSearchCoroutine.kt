/*
 * Fetches the page after the current one and appends its results to the existing items, raising a
 * flag during the fetch and updating whether more pages remain. The class below wraps this routine
 * as a coroutine body.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ContentViewModel.loadMoreSearchCoroutine(
    keyword: String,
    filter: String,
) {
    _isLoadingMore.value = true
    try {
        val nextPage = page + 1
        val resp = chqRepo.api.searchAnime("--", nextPage, keyword, filter)
        val additional =
            resp.data?.animes
                ?: emptyList()
        _items.value = _items.value + additional
        hasNextPage = resp.data?.hasNextPage ?: false
        // The counter moves only after success, so a failed load requests the same page again next
        // time.
        page++
    } catch (_: Exception) {
    } finally {
        _isLoadingMore.value = false
    }
}

/**
 * Loads the next page of anime, as a coroutine body.
 */
class LoadMoreSearchCoroutine(private val viewModel: ContentViewModel, private val keyword: String, private val filter: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMoreSearchCoroutine(keyword, filter)
    }
}
