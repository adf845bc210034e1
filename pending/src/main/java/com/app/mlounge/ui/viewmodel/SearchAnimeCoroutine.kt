package com.app.mlounge.ui.viewmodel

/**
 * Reset first; the catch block below writes the failure message here.
 */
internal suspend fun ContentViewModel.searchAnimeCoroutine() {
    mutableLoading.value = true
    mutableSelectedId.value = null
    try {
        val filter = mutableCategory.value.lowercase()
        val type = mutableMediaType.value
        val resp = chqRepository.api.searchAnime("--", 1, type, filter)
        mutableItems.value = resp.data?.animes ?: emptyList()
        isFirstLoad = resp.data?.hasNextPage ?: false
    } catch (e: Exception) {
        mutableSelectedId.value = e.message ?: "Failed to load anime"
    } finally {
        // Runs after success or failure alike.
        mutableLoading.value = false
    }
}
