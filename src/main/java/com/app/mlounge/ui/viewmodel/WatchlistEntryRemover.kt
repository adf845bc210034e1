/*
 * Holds a watchlist view model and a content id so that a coroutine can run a single removal later
 * by calling execute.
 */
package com.app.mlounge.ui.viewmodel

internal class WatchlistEntryRemover(
    private val viewModel: WatchlistViewModel,
    private val contentId: String,
) {
    /**
     * Deletes the watchlist entry keyed by contentId through the view model's repository.
     */
    suspend fun execute() {
        viewModel.localRepo.removeFromWatchlist(contentId)
    }
}
