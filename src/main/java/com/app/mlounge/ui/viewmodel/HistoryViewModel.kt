/*
 * Exposes watch history as a StateFlow and clears it. stateIn starts with an empty list and keeps
 * the DAO query running for five seconds after the last collector leaves, so brief configuration
 * changes do not restart it.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class HistoryViewModel(
    val localRepo: LibraryRepository
) : ViewModel() {

    // Watch history, newest first.
    val history = localRepo.historyDao.getAllHistory()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** "Clear All": deletes every history row. */
    fun clearAll() {
        // The deletion runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch(block = ClearHistoryEffect(this))
    }
}
