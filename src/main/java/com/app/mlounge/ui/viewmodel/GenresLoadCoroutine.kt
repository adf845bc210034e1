package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.genresLoadCoroutine() {
    try {
        val resp = chqRepo.api.getAnimeGenres()
        _featured.value = resp.data?.genres ?: emptyList()
    } catch (_: Exception) {}
}
