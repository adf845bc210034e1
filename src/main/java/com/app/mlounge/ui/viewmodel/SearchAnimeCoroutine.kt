package com.app.mlounge.ui.viewmodel

/**
 * Reset first; the catch block below writes the failure message here.
 */
internal suspend fun ContentViewModel.searchAnimeCoroutine() {
    _loading.value = true
    _selectedId.value = null
    try {
        val filter = _category.value.lowercase()
        val type = _mediaType.value
        val resp = chqRepo.api.searchAnime("--", 1, type, filter)
        _items.value = resp.data?.animes ?: emptyList()
        isFirstLoad = resp.data?.hasNextPage ?: false
    } catch (e: Exception) {
        _selectedId.value = e.message ?: "Failed to load anime"
    } finally {
        // Runs after success or failure alike.
        _loading.value = false
    }
}
