/*
 * Exposes the watchlist table as a StateFlow of entries, newest addedAt first, built directly on
 * Room's flow helpers with the library's watchlist DAO and database.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.app.mlounge.data.local.AppDatabase_Impl
import com.app.mlounge.data.local.dao.ContentQueryCallable
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WatchlistViewModel(
    val localRepo: LibraryRepository,
) : ViewModel() {

    val watchlist: StateFlow<List<WatchlistEntity>>

    init {
        // Observes the watchlist table, newest entries first
        val dao = localRepo.watchlistDao
        // The query takes zero bind arguments, and createFlow re-runs the callable each time Room
        // reports a change to the watchlist table.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watchlist ORDER BY addedAt DESC", 0)
        val callable = ContentQueryCallable(dao, query, 0)
        val db = dao.database
        @Suppress("UNCHECKED_CAST")
        watchlist = (CoroutinesRoom.createFlow(db, false, arrayOf("watchlist"), callable) as kotlinx.coroutines.flow.Flow<List<WatchlistEntity>>)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    }
}
