/*
 * Builds the subtitle API through NetworkModule, as the app does, with ApiHosts pointed at the
 * stub. The test checks a movie search, an episode search, and fetching the file a result links
 * to.
 */
package com.app.mlounge.data.remote

import com.app.mlounge.stub.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's subtitle search, against the stub's subtitle service. */
@RunWith(RobolectricTestRunner::class)
class WyzieSubsApiTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start()
        // Set in @Before, ahead of the test building its client and API, and reset in @After.
        ApiHosts.override = server.baseUrl
    }

    @After
    fun stop() {
        server.stop()
        ApiHosts.override = null
    }

    @Test
    fun findsAMoviesOrAnEpisodesSubtitlesAndServesThem() = runBlocking {
        val client = NetworkModule.provideOkHttpClient()
        val api = NetworkModule.provideWyzieSubsApi(client)
        val movie = api.searchSubtitles(101)
        assertEquals(listOf("en", "fr"), movie.map { it.lang })
        // season and episode narrow a show search to one episode. For 201, episode 1 of season 1
        // gives a single hearing-impaired entry.
        val episode = api.searchSubtitles(201, season = 1, episode = 1)
        assertEquals(listOf(true), episode.map { it.hearingImpaired })
        // The result's url is fetched with the same client, which shows the link points back at
        // the stub.
        val srt = client.newCall(Request.Builder().url(episode[0].url).build()).execute().use { it.body!!.string() }
        assertEquals("1\n00:00:02,000 --> 00:00:04,000\n[static]\n", srt)
        // An id with no subtitles gives an empty list, not an error.
        assertEquals(emptyList<String>(), api.searchSubtitles(999).map { it.lang })
    }
}
