/*
 * Runs a page-one search with the selected type and lowercased genre, replacing the items and the
 * next-page flag. On failure it sets an error message, using a fixed text when the exception has
 * none.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.searchAnimeCoroutine() {
    _isLoading.value = true
    _error.value = null
    try {
        val filter = _selectedGenre.value.lowercase()
        val type = _selectedType.value
        val resp = chqRepo.api.searchAnime("--", 1, type, filter)
        _items.value = resp.data?.animes ?: emptyList()
        hasNextPage = resp.data?.hasNextPage ?: false
    } catch (e: Exception) {
        _error.value = e.message ?: "Failed to load anime"
    } finally {
        _isLoading.value = false
    }
}
