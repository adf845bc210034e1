/*
 * Declares the Room schema at version 1 with the watchlist, history and downloads entities. It has
 * one abstract accessor per DAO, and callers get each DAO only through these accessors, which
 * AppDatabase_Impl implements with the instances it builds.
 */
package com.app.mlounge.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.app.mlounge.data.local.dao.HistoryDao
import com.app.mlounge.data.local.dao.DownloadDao
import com.app.mlounge.data.local.dao.WatchlistDao
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity

/**
 * The local library: watchlist, watch history and downloads. AppDatabase_Impl is the hand-written
 * Room implementation; build it with `Room.databaseBuilder(context, AppDatabase::class.java,
 * "cinemahq_db")`.
 */
@Database(entities = [WatchlistEntity::class, HistoryEntity::class, DownloadEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun watchlistDao(): WatchlistDao

    abstract fun historyDao(): HistoryDao

    abstract fun downloadDao(): DownloadDao
}
