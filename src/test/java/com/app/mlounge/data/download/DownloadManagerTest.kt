/*
 * Drives DownloadManager end to end against the stub server. A download call adds a row to the
 * Room download table. A background job then streams the served bytes into the default location,
 * and downloadsFlow reports the row as its status changes. The job runs on the manager's own
 * scope, not the test's, so each test waits on downloadsFlow with a timeout for the state it
 * expects. The second test checks that cancelling removes the row, that an HTTP failure keeps its
 * reason, and that no pooled connection stays busy afterwards.
 */
package com.app.mlounge.data.download

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.stub.StubServer
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own stub server, database
     * and manager. The manager is handed the same OkHttpClient the test uses, so the test can
     * re-fetch the link and read that client's connection pool.
     */
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "cinemahq_db").build()
    private val client = OkHttpClient()
    private val manager = DownloadManager(context, db.downloadDao(), client, PreferencesStore(context))

    /** A 48000-byte file the stub serves. */
    private val link = server.baseUrl + "api.real-debrid.com/dl/0123456789abcdef0123456789abcdef01234567/0/Night.Harbor.mkv"

    @After
    fun tearDown() {
        // The manager's scope is cancelled first, so no running job is still writing when the
        // database closes and the server stops.
        manager.scope.cancel()
        db.close()
        server.stop()
    }

    /**
     * Only url varies between calls. Every row gets the same fileName, so a completed file is
     * expected at defaultLocation/"Night Harbor [1080p].mp4".
     */
    private suspend fun download(url: String) = manager.download(
        headers = mapOf("Referer" to "https://example.com/a=b"), fileName = "Night Harbor [1080p].mp4", url = url,
        title = "Night Harbor", contentType = "movie", contentId = "movie_7", quality = "1080p", size = "47 KB",
        tmdbId = 7, season = 0, episode = 0,
    )

    @Test
    fun aDownloadIsWrittenToStorageAndItsRowReachesCompleted() = runBlocking {
        download(link)
        // Earlier emissions can show the row as pending or downloading, so the test waits until
        // the single row reads completed. The 20-second timeout ends the test if the job never
        // finishes.
        val row = withTimeout(20_000) { manager.downloadsFlow.first { it.singleOrNull()?.status == "completed" } }.single()
        assertEquals(100, row.progress)
        assertEquals(48000L, row.totalBytes)
        val file = File(row.filePath!!)
        assertEquals(File(manager.defaultLocation, "Night Harbor [1080p].mp4"), file)
        // The expected bytes are fetched again from the same link rather than written into the
        // test, so the comparison holds whatever the stub serves.
        val served = client.newCall(Request.Builder().url(link).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(served, file.readBytes())
        // A finished job has taken itself out of jobs.
        assertTrue(manager.jobs.isEmpty())
    }

    @Test
    fun aCancelledDownloadLeavesNoRowAndAFailedOneKeepsItsReason() = runBlocking {
        download(link)
        val id = manager.downloadsFlow.first { it.isNotEmpty() }.single().id
        // The running job is taken out of jobs and cancelled before cancelDownload handles the
        // row. The next line expects that row to disappear from the flow.
        manager.jobs.remove(id)?.cancel()
        cancelDownload(manager, id)
        assertTrue(withTimeout(20_000) { manager.downloadsFlow.first { it.isEmpty() } }.isEmpty())

        // The stub answers this link with 404. The row must end failed, with its reason stored.
        download(server.baseUrl + "api.real-debrid.com/dl/0000000000000000000000000000000000000000/0/missing.mkv")
        val failed = withTimeout(20_000) { manager.downloadsFlow.first { it.singleOrNull()?.status == "failed" } }.single()
        assertEquals("HTTP error 404", failed.failureReason)
        // The failed response was closed: no connection is left in use once the cancelled job has let go of its own.
        withTimeout(20_000) { while (client.connectionPool.connectionCount() != client.connectionPool.idleConnectionCount()) delay(10) }
    }
}
