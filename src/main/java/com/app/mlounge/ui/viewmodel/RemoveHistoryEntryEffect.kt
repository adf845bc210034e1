/*
 * Suspend function object that deletes one history entry by contentId; it finishes when the
 * repository's removeFromHistory returns.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect that removes the history entry matching contentId.
 */
class RemoveHistoryEntryEffect(
    private val viewModel: HistoryViewModel,
    private val contentId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localRepo.removeFromHistory(contentId)
    }
}
