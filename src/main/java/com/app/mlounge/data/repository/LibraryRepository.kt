/*
 * Keeps the local watchlist and history tables in step with Trakt sync: each add or remove writes
 * through the DAO first, then asks the sync manager to push the same change. The sync manager is
 * obtained through a Provider only when a change is pushed, not when the repository is built.
 * toggleWatchlist reads the current row to choose between the add and remove paths.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.local.dao.HistoryDao
import com.app.mlounge.data.local.dao.WatchlistDao
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

class LibraryRepository @Inject constructor(
val watchlistDao: WatchlistDao,
val historyDao: HistoryDao,
private val traktSync: Provider<TraktSyncManager>
) {
    fun observeInWatchlist(id: String): Flow<Boolean> = watchlistDao.isInWatchlist(id)

    /** The watchlist, newest first. */
    fun getFavorites(): Flow<List<WatchlistEntity>> = watchlistDao.getAllWatchlist()

    /** Same as [addToWatchlist]: the row with this contentId is replaced. */
    suspend fun upsert(item: WatchlistEntity) = addToWatchlist(item)

    /** Same as [addToHistory], as the detail screens call it on play. */
    suspend fun saveHistory(item: HistoryEntity) = addToHistory(item)

    suspend fun addToWatchlist(item: WatchlistEntity) {
        // The local write runs before the push, so if the push throws, the row is already stored.
        watchlistDao.insert(item)
        traktSync.get().pushWatchlistAdd(item.contentType, item.externalId)
    }

    suspend fun removeFromWatchlist(contentId: String) {
        watchlistDao.delete(contentId)
        // The remote removal is keyed by contentId, while the add pushes contentType and
        // externalId.
        traktSync.get().pushWatchlistRemove(contentId)
    }

    suspend fun addToHistory(item: HistoryEntity) {
        historyDao.insert(item)
        traktSync.get().pushHistoryAdd(item.contentType, item.externalId)
    }

    suspend fun removeFromHistory(id: String) {
        historyDao.delete(id)
        traktSync.get().pushHistoryRemove(id)
    }

    // Returns true if the item was added, false if it was removed
    suspend fun toggleWatchlist(item: WatchlistEntity): Boolean {
        // A null lookup means the item is absent, so it is added; any existing row with this
        // contentId leads to removal.
        val existing = watchlistDao.getByContentId(item.contentId)
        return if (existing == null) {
            addToWatchlist(item)
            true
        } else {
            removeFromWatchlist(item.contentId)
            false
        }
    }
}
