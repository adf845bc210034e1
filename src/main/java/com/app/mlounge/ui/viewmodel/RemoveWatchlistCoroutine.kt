/*
 * Coroutine body for removing a watchlist entry. Each invocation builds a new
 * WatchlistEntryRemover for the view model and contentId and suspends on its execute call.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes the watchlist entry, as a coroutine body.
 */
class RemoveWatchlistCoroutine(private val viewModel: WatchlistViewModel, private val contentId: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WatchlistEntryRemover(viewModel, contentId).execute()
    }
}
