package com.app.mlounge.ui.viewmodel

internal suspend fun ContentViewModel.animeDetailCoroutine(animeId: String) {
    mutableLoadingMore.value = true
    try {
        val detail = chqRepository.api.getAnimeDetail(animeId)
        // Detail is published before episodes are fetched, so a failed episode call leaves the
        // detail set.
        mutableSelectedItem.value = detail.data
        val eps = chqRepository.api.getAnimeEpisodes(animeId)
        mutableResults.value = eps.data?.episodes ?: emptyList()
    } catch (e: Exception) {
        mutableSelectedId.value = e.message
    } finally {
        mutableLoadingMore.value = false
    }
}
