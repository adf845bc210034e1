package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.genresLoadCoroutine() {
    try {
        val resp = chqRepository.api.getAnimeGenres()
        mutableFeatured.value = resp.data?.genres ?: emptyList()
    } catch (_: Exception) {}
}
