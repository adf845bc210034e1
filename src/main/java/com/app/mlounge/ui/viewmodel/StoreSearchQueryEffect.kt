package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect that removes the history entry matching streamUrl.
 */
class StoreSearchQueryEffect(
    private val viewModel: HistoryViewModel,
    private val streamUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localRepo.removeFromHistory(streamUrl)
    }
}
