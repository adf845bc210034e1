/*
 * Signs in to the stubbed Trakt service through TraktManager's device flow. It then checks that
 * TraktSyncManager pushes library changes and pulls them back. The manager keeps its tokens in a
 * PreferencesStore over a DataStore emptied before and after each test. TraktSyncManager gets its
 * auth from that manager, so a push can only change the server after signIn. Periodic sync fills
 * the watchlist and history flows, which the test awaits with timeouts.
 */
package com.app.mlounge.data.remote.trakt

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.stub.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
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
class TraktTest {
    private val server = StubServer().start()
    private lateinit var api: TraktApi
    private lateinit var manager: TraktManager

    @Before
    fun setUp() = runBlocking {
        ApiHosts.override = server.baseUrl
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.dataStore.edit { it.clear() }
        api = TraktApi.create(OkHttpClient())
        manager = TraktManager(api, PreferencesStore(context))
    }

    @After
    fun tearDown() {
        ApiHosts.override = null
        server.stop()
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    /**
     * The first poll is still pending and the second returns the token, so callers are signed in
     * afterwards.
     */
    private suspend fun signIn() {
        val code = manager.getDeviceCode()!!.deviceCode
        assertNull(manager.pollDeviceToken(code))
        assertNotNull(manager.pollDeviceToken(code))
    }

    @Test
    fun deviceSignInCompletesReadsTheAccountAndLogsOut() = runBlocking {
        assertNull(manager.getUserSettings())
        signIn()
        assertEquals("stubwatcher", manager.getUserSettings()?.user?.username)
        // A token that was just issued does not need a refresh. An explicit refresh still succeeds
        // and keeps the same account.
        assertFalse(manager.needsTokenRefresh())
        assertTrue(manager.refreshAccessToken())
        assertEquals("stubwatcher", manager.getUserSettings()?.user?.username)

        manager.logout()
        assertNull(manager.getUserSettings())
    }

    @Test
    fun libraryChangesArePushedAndTheSyncPullsThemBack() = runBlocking {
        val sync = TraktSyncManager(api, manager)
        // Pushed while signed out. The pull below holds 603 only once, as the later push after
        // signIn added it.
        sync.pushWatchlistAdd("movie", "603")
        signIn()
        sync.pushWatchlistAdd("movie", "603")
        sync.pushWatchlistAdd("tv", "1399")
        sync.pushWatchlistAdd("anime", "77")
        sync.pushHistoryAdd("tv", "1399")

        sync.startPeriodicSync()
        val watchlist = withTimeout(10_000) { sync.watchlist.first { it.isNotEmpty() } }
        // The anime push does not show up in the pulled watchlist. The movie and the show come
        // back as 603 then 1399.
        assertEquals(listOf(603, 1399), watchlist.map { (it.movie ?: it.show)!!.ids.tmdb })
        assertEquals("show", withTimeout(10_000) { sync.history.first { it.isNotEmpty() } }.single().type)

        // Removes take the app's contentId form, type_id, while adds take the type and id
        // separately.
        sync.pushWatchlistRemove("movie_603")
        sync.pushHistoryRemove("tv_1399")
        // Stopping and restarting triggers another pull, after which the watchlist flow holds only
        // the show.
        sync.stopSync()
        sync.startPeriodicSync()
        assertEquals(listOf("show"), withTimeout(10_000) { sync.watchlist.first { it.size == 1 } }.map { it.type })
        // History is checked on the server directly, with the stored auth header, rather than
        // through the flow.
        assertTrue(api.getHistory(manager.getAuthHeader()!!).body()!!.isEmpty())
        sync.stopSync()
    }
}
