/*
 * A suspend callable that clears all watch history through the view model's repository DAO; the
 * scope argument is unused.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

class ClearHistoryEffect(private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localRepo.historyDao.clearHistory()
    }
}
