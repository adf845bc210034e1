/*
 * Gives coroutines access to the watchlist table. The two observing methods return Room Flows that
 * re-run their query after every write to watchlist, getByContentId() queries once, and writes run
 * in a transaction through a DatabaseWriteCallable. Each query binds contentId at position 1 where
 * it needs one and passes ContentQueryCallable a mode constant naming the shape of the result.
 */
package com.app.mlounge.data.local.dao

import androidx.room.RoomSQLiteQuery
import com.app.mlounge.data.local.AppDatabase_Impl
import com.app.mlounge.data.local.entity.WatchlistEntity
import kotlinx.coroutines.flow.Flow

/** The watchlist table; one row per contentId. */
class WatchlistDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * Both are created once per DAO from the constructor's database: kind 2 is the watchlist
     * INSERT OR REPLACE, and kind 8 is the delete by contentId.
     */
    @JvmField val insertAdapter = LibraryInsertAdapter(database, 2)
    @JvmField val deleteStatement = LibraryStatements(database, 8)

    /** Newest first. */
    fun getAllWatchlist(): Flow<List<WatchlistEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watchlist ORDER BY addedAt DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("watchlist"), ContentQueryCallable(this, query, ContentQueryCallable.TO_WATCHLIST_ENTITY_LIST)) as Flow<List<WatchlistEntity>>
    }

    fun isInWatchlist(contentId: String): Flow<Boolean> {
        // EXISTS yields exactly one row holding 0 or 1, so there is always a row to read, even
        // when the id is absent.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM watchlist WHERE contentId = ?)", 1)
        query.bindString(1, contentId)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("watchlist"), ContentQueryCallable(this, query, ContentQueryCallable.TO_BOOLEAN)) as Flow<Boolean>
    }

    suspend fun getByContentId(contentId: String): WatchlistEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watchlist WHERE contentId = ?", 1)
        query.bindString(1, contentId)
        // Passing false means no transaction; the nullable cast lets a missing row come back as
        // null.
        return androidx.room.CoroutinesRoom.execute(database, false, ContentQueryCallable(this, query, ContentQueryCallable.TO_WATCHLIST_ENTITY)) as WatchlistEntity?
    }

    suspend fun insert(item: WatchlistEntity) {
        androidx.room.CoroutinesRoom.execute(database, true, DatabaseWriteCallable(DatabaseWriteCallable.WATCHLIST_INSERT, this, item))
    }

    suspend fun delete(contentId: String) {
        androidx.room.CoroutinesRoom.execute(database, true, DatabaseWriteCallable(DatabaseWriteCallable.WATCHLIST_REMOVE, this, contentId))
    }
}
