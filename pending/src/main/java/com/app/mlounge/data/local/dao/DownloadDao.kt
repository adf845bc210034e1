package com.app.mlounge.data.local.dao

import android.os.CancellationSignal
import androidx.room.h
import androidx.room.r
import com.app.mlounge.data.local.AppDatabase_Impl
import com.app.mlounge.data.local.entity.DownloadEntity

/**
 * Adapters and statements are built once per DAO instance and shared by every call.
 */
class DownloadDao(val database: AppDatabase_Impl) {
    val insertAdapter = DownloadInsertAdapter(database, 0)
    val deleteAdapter = DownloadUpdateAdapter(database, 0)

    val deleteAllStatement = DownloadDaoStatements(database, 0)
    val updateStatusStatement = DownloadDaoStatements(database, 1)
    val updateProgressStatement = DownloadDaoStatements(database, 2)
    val updateCompletedStatement = DownloadDaoStatements(database, 3)
    val deleteByIdStatement = DownloadDaoStatements(database, 4)

    init {
        // built but not kept by the DAO
        DownloadDaoStatements(database, 5)
    }

    suspend fun getDownloadById(id: Long): DownloadEntity? {
        val _sql = "SELECT * FROM downloads WHERE id = ?"
        val _statement = r.h(1, _sql)
        _statement.s(1, id)
        val _cancellationSignal = CancellationSignal()
        // Each call gets its own CancellationSignal, so cancelling one lookup does not cancel
        // another.
        return h.b(database, _cancellationSignal, DownloadQueryTask(this, _statement, 1))
    }
}
