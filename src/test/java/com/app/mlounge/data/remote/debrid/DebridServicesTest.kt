/*
 * Runs the three debrid managers against the stub server over a freshly cleared DataStore. The
 * tests cover sign-in, session refresh, logout, and turning a torrent hash into a downloadable
 * link. The managers keep their credentials in the shared PreferencesStore, so isLoggedIn and
 * getUserInfo reflect whatever the last sign-in or logout stored. ApiHosts.override sends every
 * request to the stub, and offline swaps in a closed port to act as a lost connection.
 */
package com.app.mlounge.data.remote.debrid

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.stub.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebridServicesTest {
    private val server = StubServer().start()
    private val client = OkHttpClient()
    private lateinit var prefs: PreferencesStore

    @Before
    fun setUp() = runBlocking {
        // The host override and the cleared DataStore are in place before prefs and any manager
        // exist, so no test starts with another test's stored keys.
        ApiHosts.override = server.baseUrl
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.dataStore.edit { it.clear() }
        prefs = PreferencesStore(context)
    }

    @After
    fun tearDown() {
        ApiHosts.override = null
        server.stop()
        // Cleared again after each test, so keys stored here do not carry into other tests using
        // the same DataStore.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    /**
     * Each factory builds a new manager over the same prefs, so a new instance still sees keys an
     * earlier one stored.
     */
    private fun realDebrid() = RealDebridManager(RealDebridApi.create(client), prefs)
    private fun premiumize() = PremiumizeManager(PremiumizeApi.create(client), prefs)
    private fun torBox() = TorBoxManager(TorBoxApi.create(client), prefs)

    /** Runs [block] with the services' hosts at a closed port, as when the device is offline. */
    private suspend fun <T> offline(block: suspend () -> T): T {
        ApiHosts.override = "http://127.0.0.1:1/"
        // finally puts the stub host back even when block throws.
        return try { block() } finally { ApiHosts.override = server.baseUrl }
    }

    /** The size of what a link serves. */
    private fun fetch(url: String?): Int = client.newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.bytes().size }

    @Test
    fun realDebridDeviceSignInCompletesReadsTheAccountAndLogsOut() = runBlocking {
        val manager = realDebrid()
        val code = manager.getDeviceCode()!!
        // The stub's first poll is still pending, so it gives null and nothing is stored; the
        // second poll completes sign-in.
        assertNull(manager.pollDeviceCredentials(code.deviceCode))
        assertFalse(manager.isLoggedIn())
        assertNotNull(manager.pollDeviceCredentials(code.deviceCode))
        assertTrue(manager.isLoggedIn())
        assertEquals("stubuser", manager.getUserInfo()?.username)

        manager.logout()
        assertFalse(manager.isLoggedIn())
        assertNull(manager.getUserInfo())
    }

    @Test
    fun premiumizeKeepsOnlyAKeyTheServiceAccepts() = runBlocking {
        val manager = premiumize()
        // A key the service rejects gives null and leaves nothing stored, so isLoggedIn stays
        // false.
        assertNull(manager.validateApiKey("wrong-key"))
        assertFalse(manager.isLoggedIn())
        assertTrue(manager.validateApiKey("pm-stub-key-1")!!.isSuccess)
        assertTrue(manager.isLoggedIn())
        assertNotNull(manager.getUserInfo())
        // refreshSession on a new instance fails while offline, yet isLoggedIn stays true
        // afterwards: a network failure does not drop the stored key.
        assertFalse(offline { premiumize().refreshSession() })
        assertTrue(manager.isLoggedIn())
        manager.logout()
        assertFalse(manager.isLoggedIn())
    }

    @Test
    fun torBoxKeepsOnlyAKeyTheServiceAccepts() = runBlocking {
        val manager = torBox()
        assertNull(manager.validateApiKey("wrong-key"))
        assertFalse(manager.isLoggedIn())
        assertEquals("torbox@example.com", manager.validateApiKey("tb-stub-key-1")?.data?.email)
        assertTrue(manager.isLoggedIn())
        assertNotNull(manager.getUserInfo())
        // Same rule as for Premiumize: an offline refresh fails but keeps the stored key.
        assertFalse(offline { torBox().refreshSession() })
        assertTrue(manager.isLoggedIn())
        manager.logout()
        assertFalse(manager.isLoggedIn())
    }

    @Test
    fun aTorrentHashBecomesAWorkingLinkThroughEachService() = runBlocking {
        val cached = "0123456789ABCDEF0123456789ABCDEF01234567"
        val uncached = "fedcba9876543210fedcba9876543210fedcba98"

        val realDebrid = realDebrid()
        // Before sign-in, unrestrictTorrent gives null.
        assertNull(realDebrid.unrestrictTorrent(cached, null))
        val code = realDebrid.getDeviceCode()!!.deviceCode
        realDebrid.pollDeviceCredentials(code)
        // Two polls, because the stub completes the device sign-in on the second.
        realDebrid.pollDeviceCredentials(code)
        // With no index the largest video; an index counts video files only.
        assertEquals(48000, fetch(realDebrid.unrestrictTorrent(cached, null)))
        // Index 1 selects a different video file from the default, one serving 6000 bytes.
        assertEquals(6000, fetch(realDebrid.unrestrictTorrent(cached, 1)))

        val premiumize = premiumize()
        premiumize.validateApiKey("pm-stub-key-1")
        assertEquals(48000, fetch(premiumize.unrestrictTorrent(cached, null)))
        // Not cached: a transfer, then the video from its folder.
        assertEquals(32000, fetch(premiumize.unrestrictTorrent(uncached, null)))

        val torBox = torBox()
        torBox.validateApiKey("tb-stub-key-1")
        assertEquals(48000, fetch(torBox.unrestrictTorrent(cached, null)))
        // For the uncached hash with index 0, TorBox serves a 30000-byte file.
        assertEquals(30000, fetch(torBox.unrestrictTorrent(uncached, 0)))
    }
}
