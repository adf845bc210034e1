/*
 * Loads genres into state; failures are swallowed, leaving the previous list.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.genresLoadCoroutine() {
    try {
        val resp = chqRepo.api.getAnimeGenres()
        _genres.value = resp.data?.genres ?: emptyList()
    } catch (_: Exception) {}
}
