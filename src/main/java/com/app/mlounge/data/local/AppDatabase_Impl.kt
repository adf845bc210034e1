/*
 * Maps the Room database onto three tables: watchlist, history and downloads. It creates the
 * SQLite file through an open helper built around a schema delegate, builds one DAO per table on
 * first request and wipes all three tables in one transaction. Each DAO accessor locks on the
 * database instance and checks a volatile field, so concurrent callers share one DAO.
 * onDatabaseOpened stores the open handle and starts change tracking, which queries and
 * table-observing flows depend on.
 */
package com.app.mlounge.data.local

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.app.mlounge.data.local.dao.HistoryDao
import com.app.mlounge.data.local.dao.DownloadDao
import com.app.mlounge.data.local.dao.LibraryStatements
import com.app.mlounge.data.local.dao.LibraryInsertAdapter
import com.app.mlounge.data.local.dao.DownloadUpdateAdapter
import com.app.mlounge.data.local.dao.WatchlistDao

class AppDatabase_Impl : AppDatabase() {
    /**
     * The tracker watches the three tables with no view mappings or shadow tables, so a write to
     * any of them wakes observers such as the getAllDownloads flow.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, 
        HashMap<String, String>(0), 
        HashMap<String, Set<String>>(0), 
        "watchlist", "history", "downloads"
    )

    @Volatile
    var _watchlistDao: WatchlistDao? = null

    /**
     * The fast path reads the volatile field without locking. Only when it is null does the call
     * lock and check again, so two threads racing on the first call still build a single DAO.
     */
    override fun watchlistDao(): WatchlistDao = _watchlistDao ?: synchronized(this) {
        if (_watchlistDao == null) {
            _watchlistDao = WatchlistDao(this)
        }
        _watchlistDao!!
    }

    @Volatile
    var _historyDao: HistoryDao? = null

    /**
     * Unlike the other accessors, the history DAO is filled in field by field: it uses variant 1
     * of the insert adapter and variants 6 and 7 of the statements, while DownloadDao uses 0 to 5.
     */
    override fun historyDao(): HistoryDao = _historyDao ?: synchronized(this) {
        if (_historyDao == null) {
            val dao = HistoryDao()
            dao.database = this
            dao.insertAdapter = LibraryInsertAdapter(this, 1)
            // built but not kept by the DAO
            DownloadUpdateAdapter(this, 1)
            dao.deleteStatement = LibraryStatements(this, 6)
            dao.clearStatement = LibraryStatements(this, 7)
            // Publishing to the volatile field only after every field is set means a thread on the
            // lock-free path never sees a half-built DAO.
            _historyDao = dao
        }
        _historyDao!!
    }

    /**
     * No auto-migrations are declared, so this list and the spec set below stay empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    @Volatile
    var _downloadDao: DownloadDao? = null

    override fun downloadDao(): DownloadDao = _downloadDao ?: synchronized(this) {
        if (_downloadDao == null) {
            _downloadDao = DownloadDao(this)
        }
        _downloadDao!!
    }


    /**
     * RoomOpenHelper wraps the schema delegate and its identity hash, and it acts as the open
     * callback for the file named "cinemahq_db" in the configured context.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val helperCallback = RoomOpenHelper(config, androidx.media3.extractor.mp4.AppDatabaseSchema(this), androidx.media3.extractor.mp4.AppDatabaseSchema.IDENTITY_HASH)
        val context = config.context
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(context, "cinemahq_db", helperCallback))
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO maps to an empty list, so none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        WatchlistDao::class.java to emptyList(),
        HistoryDao::class.java to emptyList(),
        DownloadDao::class.java to emptyList()
    )

    /**
     * The three deletes share one transaction, so a failure part way through leaves every table as
     * it was.
     */
    override fun clearAllTables() = runInTransaction {
        openHelper.writableDatabase.execSQL("DELETE FROM `watchlist`")
        openHelper.writableDatabase.execSQL("DELETE FROM `history`")
        openHelper.writableDatabase.execSQL("DELETE FROM `downloads`")
    }

    /** Called by the schema delegate once the file is open: queries and change tracking need it. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
