/*
 * Runs a history removal as a coroutine body: invoking it deletes the entry for contentId through
 * the history view model's local repository.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes the history entry, as a coroutine body.
 */
class RemoveHistoryCoroutine(private val viewModel: HistoryViewModel, private val contentId: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localRepo.removeFromHistory(contentId)
    }
}
