package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.loadMoreSearchCoroutine(
    keyword: String,
    filter: String,
) {
    mutableError.value = true
    try {
        val nextPage = page + 1
        val resp = chqRepository.api.searchAnime("--", nextPage, keyword, filter)
        val additional =
            resp.data?.animes
                ?: emptyList()
        mutableItems.value = mutableItems.value + additional
        isFirstLoad = resp.data?.hasNextPage ?: false
        // The page advances only after a successful fetch, so a failed request retries the same
        // page.
        page++
    } catch (_: Exception) {
    } finally {
        mutableError.value = false
    }
}
