/*
 * Fetches one anime's detail and then its episodes through the repository API, publishing each
 * into view-model state while the detail-loading flag is raised. The class below wraps this
 * routine as a coroutine body.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ContentViewModel.animeDetailCoroutine(animeId: String) {
    _isLoadingDetail.value = true
    try {
        val detail = chqRepo.api.getAnimeDetail(animeId)
        _detail.value = detail.data
        val eps = chqRepo.api.getAnimeEpisodes(animeId)
        _episodes.value = eps.data?.episodes ?: emptyList()
    } catch (e: Exception) {
        // If the episodes call throws, the new detail stays published beside the previous episode
        // list.
        _error.value = e.message
    } finally {
        _isLoadingDetail.value = false
    }
}

/**
 * Loads the anime detail and its episodes, as a coroutine body.
 */
class AnimeDetailCoroutine(private val viewModel: ContentViewModel, private val animeId: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.animeDetailCoroutine(animeId)
    }
}
