/*
 * Gives coroutines access to the history table. getAllHistory() returns a Room Flow that re-runs
 * its query after each write to history, and the write methods hand a task object to
 * CoroutinesRoom.execute with a transaction. All four lateinit fields must be assigned before the
 * first call, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.app.mlounge.data.local.dao

import androidx.room.RoomSQLiteQuery
import com.app.mlounge.data.local.AppDatabase_Impl
import com.app.mlounge.data.local.entity.HistoryEntity
import kotlinx.coroutines.flow.Flow

/** The history table (AppDatabase.historyDao); AppDatabase_Impl sets its fields. */
class HistoryDao {
    lateinit var database: AppDatabase_Impl
    lateinit var insertAdapter: LibraryInsertAdapter
    lateinit var deleteStatement: LibraryStatements
    lateinit var clearStatement: LibraryStatements

    /** Most recently watched first. */
    fun getAllHistory(): Flow<List<HistoryEntity>> {
        // Nothing is bound, and rows that tie on watchedAt come back in no guaranteed order.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY watchedAt DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("history"), HistoryQueryTask(this, query, 0)) as Flow<List<HistoryEntity>>
    }

    /** Replaces the row with the same contentId. */
    suspend fun insert(item: HistoryEntity) {
        androidx.room.CoroutinesRoom.execute(database, true, DatabaseWriteCallable(DatabaseWriteCallable.HISTORY_INSERT, this, item))
    }

    suspend fun delete(contentId: String) {
        androidx.room.CoroutinesRoom.execute(database, true, DatabaseWriteCallable(DatabaseWriteCallable.HISTORY_DELETE, this, contentId))
    }

    suspend fun clearHistory() {
        androidx.room.CoroutinesRoom.execute(database, true, ClearTableCallable(this))
    }
}
