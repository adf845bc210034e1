/*
 * Exercises the Room DAOs behind the library and downloads, plus LibraryRepository's watchlist
 * toggle, on a database built before each test and closed after it. The watchlist and history
 * tests check ordering, and check that deletes reach the flows the screens observe. The download
 * test walks one row from pending through downloading to completed. The repository test builds the
 * Trakt sync chain over cleared preferences, so the repository's pushes end without reaching the
 * network.
 */
package com.app.mlounge.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.dao.MarkDownloadingTask
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.remote.trakt.TraktApi
import com.app.mlounge.data.remote.trakt.TraktManager
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import com.app.mlounge.data.repository.LibraryRepository
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Built in @Before so the lateinit field is set before any DAO is taken from it.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "cinemahq_db").build()
    }

    @After
    fun close() = db.close()

    @Test
    fun watchlistListsNewestFirstAndDropsARemovedEntry() = runBlocking {
        val dao = db.watchlistDao()
        // addedAt sets the order: getAllWatchlist must list the row with 2 before the row with 1.
        dao.insert(WatchlistEntity("movie_1", "movie", "Older", addedAt = 1, externalId = "1"))
        dao.insert(WatchlistEntity("tv_2", "tv", "Newer", addedAt = 2, externalId = "2"))
        assertTrue(dao.isInWatchlist("tv_2").first())

        // An unlimited channel buffers every list the flow emits, so no emission is lost while the
        // test is between receives.
        val lists = Channel<List<WatchlistEntity>>(Channel.UNLIMITED)
        // The collector runs as a child of runBlocking on Dispatchers.IO. It must be cancelled
        // before the test body ends, or runBlocking would wait on it forever.
        val watcher = launch(Dispatchers.IO) { dao.getAllWatchlist().collect { lists.send(it) } }
        assertEquals(listOf("tv_2", "movie_1"), withTimeout(10_000) { lists.receive() }.map { it.contentId })
        // The delete changes the table, so Room re-runs the observed query and the next list
        // received lacks tv_2.
        dao.delete("tv_2")
        assertEquals(listOf("movie_1"), withTimeout(10_000) { lists.receive() }.map { it.contentId })
        watcher.cancel()
        assertFalse(dao.isInWatchlist("tv_2").first())
        assertNull(dao.getByContentId("tv_2"))
    }

    @Test
    fun toggleFromADetailScreenAddsThenRemoves() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Clearing the DataStore removes anything stored earlier, including Trakt credentials.
        context.dataStore.edit { it.clear() }
        val api = TraktApi.create(OkHttpClient())
        // Signed out of Trakt, so the repository's pushes stop before any request.
        val repo = LibraryRepository(db.watchlistDao(), db.historyDao(), Provider { TraktSyncManager(api, TraktManager(api, PreferencesStore(context))) })
        val show = WatchlistEntity("tv_1399", "tv", "Show", externalId = "1399")

        // toggleWatchlist returns true when it adds and false when it removes. The second call
        // changes only the title and keeps the contentId, so the entry counts as present and is
        // removed.
        assertTrue(repo.toggleWatchlist(show))
        assertTrue(repo.observeInWatchlist("tv_1399").first())
        assertFalse(repo.toggleWatchlist(show.copy(title = "Show again")))
        assertFalse(repo.observeInWatchlist("tv_1399").first())
    }

    @Test
    fun historyKeepsOneRowPerContentIdRemovesAndClears() = runBlocking {
        val dao = db.historyDao()
        // The first two inserts share contentId tv_9, and the later one replaces the earlier. Only
        // one tv_9 row survives, holding episode 2 and progress 50.
        dao.insert(HistoryEntity("tv_9", "tv", "Show", watchedAt = 1, progress = 10, duration = 100, externalId = "9", season = 1, episode = 1))
        dao.insert(HistoryEntity("tv_9", "tv", "Show", watchedAt = 2, progress = 50, duration = 100, externalId = "9", season = 1, episode = 2))
        dao.insert(HistoryEntity("movie_3", "movie", "Film", watchedAt = 3, progress = null, duration = null, externalId = "3"))

        val rows = dao.getAllHistory().first()
        // Rows come newest first by watchedAt: movie_3 at 3 before tv_9 at 2.
        assertEquals(listOf("movie_3", "tv_9"), rows.map { it.contentId })
        assertEquals(2, rows[1].episode)
        assertEquals(50L, rows[1].progress)

        dao.delete("movie_3")
        assertEquals(listOf("tv_9"), dao.getAllHistory().first().map { it.contentId })
        dao.clearHistory()
        assertEquals(emptyList<HistoryEntity>(), dao.getAllHistory().first())
    }

    @Test
    fun downloadRowIsInsertedThenItsProgressAndCompletionStored() = runBlocking {
        val dao = db.downloadDao()
        // The row has id 7 and status "pending"; the lookups below find it by that id.
        val row = DownloadEntity(7, "http://127.0.0.1/f.mkv", "f.mkv", "Film", "movie", "movie_3", null, "1080p", "1 GB",
            "pending", 0, 0, 0, null, "Referer=x", 1, null, 3, 0, 0, null)
        dao.insert(row)
        // DownloadJob passes (progress, downloadedBytes, id).
        androidx.room.CoroutinesRoom.execute(db, true, MarkDownloadingTask(dao, 40, 4096, 7))
        val running = dao.getDownloadById(7)!!
        assertEquals("downloading", running.status)
        assertEquals(40, running.progress)
        assertEquals(4096L, running.downloadedBytes)

        // markCompleted gets only the id, path and total bytes. It sets status "completed" and
        // progress 100 itself and stamps completedAt.
        dao.markCompleted(7, "/downloads/f.mkv", 8192)
        val done = dao.getAllDownloads().first().single()
        assertEquals("completed", done.status)
        assertEquals(100, done.progress)
        assertEquals("/downloads/f.mkv", done.filePath)
        assertEquals(8192L, done.totalBytes)
        assertTrue(done.completedAt != null)
    }
}
