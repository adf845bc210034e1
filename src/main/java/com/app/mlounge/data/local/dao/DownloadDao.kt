/*
 * Reads and writes the downloads table of one AppDatabase_Impl. Reads acquire a RoomSQLiteQuery,
 * bind its arguments and pass it with a DownloadQueryTask to CoroutinesRoom, either once as a
 * suspend call or as a Flow. The Flow reruns whenever the downloads table changes. Writes run
 * through CoroutinesRoom.execute in a transaction with a task that receives this DAO and its
 * arguments. The adapters and prepared statements are built once, when the DAO is constructed, and
 * kept as fields.
 */
package com.app.mlounge.data.local.dao

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.app.mlounge.data.local.AppDatabase_Impl
import com.app.mlounge.data.local.entity.DownloadEntity
import kotlinx.coroutines.flow.Flow

class DownloadDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * These are the index-0 variants, and HistoryDao takes index 1 of the same adapter classes.
     */
    @JvmField val insertAdapter = LibraryInsertAdapter(database, 0)
    @JvmField val updateAdapter = DownloadUpdateAdapter(database, 0)

    @JvmField val updateProgressStatement = LibraryStatements(database, 0)
    @JvmField val markCompletedStatement = LibraryStatements(database, 1)
    @JvmField val markFailedStatement = LibraryStatements(database, 2)
    @JvmField val markCancelledStatement = LibraryStatements(database, 3)
    @JvmField val deleteByIdStatement = LibraryStatements(database, 4)

    init {
        // built but not kept by the DAO
        LibraryStatements(database, 5)
    }

    suspend fun getDownloadById(id: Long): DownloadEntity? {
        val _sql = "SELECT * FROM downloads WHERE id = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // SQL arguments are 1-based, so the id fills the only '?'.
        _statement.bindLong(1, id)
        // Cancelling the calling coroutine fires this signal, which can stop the read while it is
        // in progress. The false flag runs the read outside a transaction.
        val _cancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, DownloadQueryTask(this, _statement, 1)) as DownloadEntity?
    }

    /** Every download, newest first. */
    fun getAllDownloads(): Flow<List<DownloadEntity>> {
        // The query has no placeholders, so it takes zero arguments. The flow observes only
        // "downloads", so writes to the other tables do not rerun it.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads ORDER BY addedAt DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("downloads"), DownloadQueryTask(this, statement, 0)) as Flow<List<DownloadEntity>>
    }

    /** Stores a new download row and returns its row id. */
    suspend fun insert(download: DownloadEntity): Long =
        androidx.room.CoroutinesRoom.execute(database, true, DownloadWriteTask(this, download, 1)) as Long

    /** Marks the download completed with its file and size (the statement binds the size twice). */
    suspend fun markCompleted(id: Long, filePath: String, bytes: Long) {
        // The time is taken when markCompleted is called, not when the write later runs on the
        // database executor.
        androidx.room.CoroutinesRoom.execute(database, true, MarkCompletedTask(this, System.currentTimeMillis(), filePath, bytes, id))
    }
}
