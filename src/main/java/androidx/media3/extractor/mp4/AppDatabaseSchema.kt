/*
 * The TABLES map alone drives creation, dropping and validation, so a column added there changes
 * the CREATE statement and the expected TableInfo together. createAllTables builds each table from
 * the map, then the master table. onValidateSchema rebuilds the expected description from the same
 * map and compares it with what the file reports. onOpen hands the opened database back to
 * AppDatabase_Impl.
 */
package androidx.media3.extractor.mp4

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.mlounge.data.local.AppDatabase_Impl

/**
 * The schema of AppDatabase (Room's open-helper delegate for AppDatabase_Impl): creates the
 * watchlist, history and downloads tables from the columns of their entities, checks them when
 * the file is opened, and holds the schema version. The first column of each table is its key.
 */
class AppDatabaseSchema(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(VERSION) {
    companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "5f0c2a3e9b7d41c8a6e1f4b2d9c07a13"

        /**
         * Each pair is a column name and its SQL type with any constraint. The linked map keeps
         * the order watchlist, history, downloads, which is the order of creation, dropping and
         * validation. Within a list, the order is the column order, and the first pair becomes the
         * key.
         */
        private val TABLES: Map<String, List<Pair<String, String>>> = linkedMapOf(
            "watchlist" to listOf(
                "contentId" to "TEXT NOT NULL", "contentType" to "TEXT NOT NULL", "title" to "TEXT NOT NULL",
                "posterPath" to "TEXT", "backdropPath" to "TEXT", "rating" to "REAL", "releaseDate" to "TEXT",
                "overview" to "TEXT", "addedAt" to "INTEGER NOT NULL", "externalId" to "TEXT", "providerData" to "TEXT",
            ),
            "history" to listOf(
                "contentId" to "TEXT NOT NULL", "contentType" to "TEXT NOT NULL", "title" to "TEXT NOT NULL",
                "posterPath" to "TEXT", "backdropPath" to "TEXT", "rating" to "REAL", "releaseDate" to "TEXT",
                "overview" to "TEXT", "watchedAt" to "INTEGER NOT NULL", "progress" to "INTEGER", "duration" to "INTEGER",
                "externalId" to "TEXT", "season" to "INTEGER", "episode" to "INTEGER", "episodeTitle" to "TEXT",
            ),
            "downloads" to listOf(
                "id" to "INTEGER NOT NULL", "url" to "TEXT NOT NULL", "fileName" to "TEXT NOT NULL", "title" to "TEXT NOT NULL",
                "contentType" to "TEXT NOT NULL", "contentId" to "TEXT", "posterPath" to "TEXT", "quality" to "TEXT",
                "size" to "TEXT", "status" to "TEXT NOT NULL", "progress" to "INTEGER NOT NULL",
                "downloadedBytes" to "INTEGER NOT NULL", "totalBytes" to "INTEGER NOT NULL", "filePath" to "TEXT",
                "headers" to "TEXT", "addedAt" to "INTEGER NOT NULL", "completedAt" to "INTEGER",
                "tmdbId" to "INTEGER NOT NULL", "season" to "INTEGER NOT NULL", "episode" to "INTEGER NOT NULL",
                "failureReason" to "TEXT",
            ),
        )

        /**
         * Builds the description Room should find. The type is the first word of the spec, a spec
         * ending in NOT NULL sets notNull, and only index 0 gets primary-key position 1. For
         * example, "INTEGER NOT NULL" gives type INTEGER with notNull true, and "TEXT" gives TEXT
         * with false. No default values, foreign keys or indices are expected.
         */
        private fun expected(name: String, columns: List<Pair<String, String>>) = TableInfo(
            name,
            columns.withIndex().associate { (i, c) ->
                c.first to TableInfo.Column(c.first, c.second.substringBefore(' '), c.second.endsWith("NOT NULL"),
                    if (i == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            },
            HashSet(), HashSet(),
        )
    }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for ((name, columns) in TABLES) {
            // For downloads this gives "`id` INTEGER NOT NULL, `url` TEXT NOT NULL, ..."; the key
            // clause below names the same first column, here id.
            val defs = columns.joinToString(", ") { (column, type) -> "`$column` $type" }
            // IF NOT EXISTS leaves a table that is already there untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($defs, PRIMARY KEY(`${columns[0].first}`))")
        }
        // The master table and its row holding IDENTITY_HASH are written only after all entity
        // tables exist.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (name in TABLES.keys) db.execSQL("DROP TABLE IF EXISTS `$name`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = database.onDatabaseOpened(db)

    /**
     * Stops at the first table whose description differs and reports only that one, so later
     * tables are not checked in that pass.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((name, columns) in TABLES) {
            val expected = expected(name, columns)
            val found = TableInfo.read(db, name)
            if (expected != found) {
                // The message starts with the table name and carries both descriptions, so a
                // mismatch can be read column by column.
                return RoomOpenHelper.ValidationResult(false, "$name.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
