/*
 * Checks ChqRepository and its api against the stub backend, with ApiHosts pointed at the stub and
 * a new repository for each test. observeStreams and observeStreamsPaged emit one event per
 * requested provider. Each event carries a status (name, load state, count) and that provider's
 * streams, and the tests collect all of them with toList. The other tests call api endpoints
 * directly for anime, live TV, games and the adult section. They check paging, filters, detail
 * lookups and the 404 that a missing item raises.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.data.remote.NetworkModule
import com.app.mlounge.stub.StubServer
import com.app.mlounge.ui.viewmodel.LoadStatus
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The backend's jobs through ChqRepository (the app's ChqApi holder): provider scraping for
 * movies and episodes, anime, live TV, games and the adult section, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class ChqRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repo: ChqRepository

    @Before
    fun start() {
        server = StubServer().start()
        ApiHosts.override = server.baseUrl
        // The repository's second argument is flowOf(true), a flow that emits true once.
        repo = ChqRepository(NetworkModule.provideChqApi(NetworkModule.provideOkHttpClient()), flowOf(true))
    }

    @After
    fun stop() {
        server.stop()
        ApiHosts.override = null
    }

    @Test
    fun movieSourcesArriveOnePerProviderAndAFailingProviderIsMarkedFailed() = runBlocking {
        // toList returns only when the flow ends, so every provider must report, the failing one
        // included.
        val events = repo.observeStreams("101", setOf("MultiEmbed", "Vidzee", "Vidrock", "Nuvio", "Torrentio")).toList()
        // associateBy keys events by provider name. If a provider emitted twice, only its last
        // event would be kept.
        val byName = events.associateBy { it.status!!.name }
        assertEquals(setOf("MultiEmbed", "Vidzee", "Vidrock", "Nuvio", "Torrentio"), byName.keys)
        assertEquals(listOf("1080p", "720p"), byName.getValue("MultiEmbed").streams.map { it.quality })
        // status destructures into name, load state and count. Vidrock's failure arrives as a
        // FAILED event rather than ending the flow with an error.
        val (_, vidrock, _) = byName.getValue("Vidrock").status!!
        assertEquals(LoadStatus.FAILED, vidrock)
        val (_, nuvio, nuvioCount) = byName.getValue("Nuvio").status!!
        // Nuvio answers with nothing: DONE with a count of 0, which differs from FAILED.
        assertEquals(LoadStatus.DONE to 0, nuvio to nuvioCount)
        val torrent = byName.getValue("Torrentio").streams.single()
        assertEquals(true, torrent.isTorrent)
        assertTrue(torrent.url.startsWith("magnet:?xt=urn:btih:a1b2c3d4"))
        // For id 102 the single stream's url starts with the stub's own base url.
        assertEquals(server.baseUrl + "media.example/orbit-1080.mp4", repo.observeStreams("102", setOf("MultiEmbed")).toList().single().streams.single().url)
    }

    @Test
    fun episodeSourcesFollowSeasonAndEpisode() = runBlocking {
        val providers = setOf("Vidzee", "Nuvio", "Torrentio")
        // Season 1, episode 2: each provider's stream names carry that episode.
        val ep2 = repo.observeStreamsPaged("201", 1, 2, providers).toList().associate { it.status!!.name to it.streams.map { s -> s.name } }
        assertEquals(mapOf("Vidzee" to listOf("Vidzee S1E2"), "Nuvio" to listOf("Nuvio S1E2"), "Torrentio" to listOf("Signal.Town.S01E02.1080p")), ep2)
        val ep1 = repo.observeStreamsPaged("201", 1, 1, providers).toList().associate { it.status!!.name to it.streams.size }
        // For episode 1 only Vidzee has a stream; Nuvio and Torrentio report none.
        assertEquals(mapOf("Vidzee" to 1, "Nuvio" to 0, "Torrentio" to 0), ep1)
    }

    @Test
    fun animeSearchPagesAndAnEpisodeLeadsToServersAndSources() = runBlocking {
        val sky = repo.searchAnimeVideos("sky", 1).data!!
        assertEquals(listOf("Sky Blade", "Sky Blade: Horizon"), sky.animes!!.map { it.displayName })
        // With both filters null, page 1 lists two titles and says a next page exists.
        val first = repo.api.searchAnime("--", 1, null, null).data!!
        assertEquals(listOf("Iron Garden", "Sky Blade") to true, first.animes!!.map { it.displayName } to first.hasNextPage)
        // Adding the TV and action filters gives the matching ids, again with a next page.
        val actionTv = repo.api.searchAnime("--", 1, "TV", "action").data!!
        assertEquals(listOf("iron-garden-14", "sky-blade-11") to true, actionTv.animes!!.map { it.id } to actionTv.hasNextPage)
        assertEquals("Tea Club", repo.api.getAnimeDetail("tea-club-12").data!!.anime!!.info!!.name)
        val episode = repo.api.getAnimeEpisodes("sky-blade-11").data!!.episodes!!.first()
        val servers = repo.api.getAnimeEpisodeServers(episode.episodeId).data!!
        assertEquals(listOf("hd-1", "hd-2"), servers.sub!!.map { it.serverName })
        // An episode with no raw servers gives an empty list, not null. The tea-club episode has
        // only a raw server.
        assertEquals(emptyList<String>(), servers.raw!!.map { it.serverName })
        val tea = repo.api.getAnimeEpisodes("tea-club-12").data!!.episodes!!.single()
        assertEquals(listOf("hd-3"), repo.api.getAnimeEpisodeServers(tea.episodeId).data!!.raw!!.map { it.serverName })
        val source = repo.api.getAnimeEpisodeSources(episode.episodeId, "hd-2", "sub").data!!.sources!!.single()
        assertEquals(server.baseUrl + "media.example/hd-2/sub/skyblade-1.m3u8", source.url)
        assertEquals(listOf("action", "adventure", "comedy", "fantasy", "mecha", "slice of life"), repo.api.getAnimeGenres().data!!.genres)
        // A missing anime surfaces as Retrofit's HttpException, and runCatching lets the test read
        // its 404 code.
        assertEquals(404, (runCatching { repo.api.getAnimeDetail("nope") }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun liveTvGroupsAndChannelSearch() = runBlocking {
        assertEquals(listOf("Movies" to 1, "News" to 2), repo.api.getChannelGroups("plutotv").groups!!.map { it.name to it.count })
        // null asks for groups from every provider: five here.
        assertEquals(5, repo.api.getChannelGroups(null).groups!!.size)
        assertEquals(listOf("News Now", "World News 24", "Local News 5"), repo.api.searchChannels("news", null, null, 100).channels!!.map { it.name })
        // The limit of 1 caps the channels returned, while total still counts both matches.
        val limited = repo.api.searchChannels("news", "plutotv", null, 1)
        assertEquals(2 to listOf("News Now"), limited.total to limited.channels!!.map { it.name })
        // LIVE_PROVIDERS pairs an id with a display name; here the id is looked up by name.
        assertEquals("plutotv", ChqRepository.LIVE_PROVIDERS.single { it.second == "Pluto TV" }.first)
    }

    @Test
    fun gamesListSearchDetailAndRomDownload() = runBlocking {
        val page1 = repo.api.getGames("snes", 1, 2, null, null)
        // With 2 per page, the first page holds two slugs and totalPages is 2.
        assertEquals(listOf("castle-quest", "kart-rally") to 2, page1.games!!.map { it.slug } to page1.totalPages)
        assertEquals(listOf("castle-quest", "star-knights"), repo.api.getGames("snes", 1, 20, "rpg", "year").games!!.map { it.slug })
        assertEquals(listOf("street-brawl"), repo.api.searchGames(platform = "sega-genesis", query = "street", page = 1, pageSize = 20).games!!.map { it.slug })
        assertEquals(listOf("star-knights", "star-pilot"), repo.api.searchGames("snes", "star", 1, 20).games!!.map { it.slug })
        assertEquals("Star Pilot", repo.api.getGameDetail("snes", "star-pilot").name)
        assertEquals("fighting", repo.api.getGameDetail("sega-genesis", "street-brawl").genre)
        // downloadRom returns the raw body, so its byte count shows which ROM was served.
        assertEquals(2048, repo.api.downloadRom("snes", "kart-rally").bytes().size)
        assertEquals(5120, repo.api.downloadRom("sega-genesis", "street-brawl").bytes().size)
    }

    @Test
    fun adultCategoriesSearchDetailAndResolve() = runBlocking {
        assertEquals(listOf("outdoor", "urban"), repo.loadCategories())
        val outdoor = repo.search("outdoor").payload
        // The outdoor search returns two results and reports no further page.
        assertEquals(listOf("AbC123", "DeF456") to false, outdoor.results.map { it.id } to outdoor.hasMore())
        assertEquals(server.baseUrl + "img.example/adult/AbC123-640.png", outdoor.results[0].getBestThumb())
        assertEquals(listOf("City Lights"), repo.search("urban").payload.results.map { it.title })
        assertEquals(listOf("GhI789", "AbC123", "DeF456"), repo.fetchLatestVideos("all", 1)!!.videos!!.map { it.id })
        // With one video per page in top-rated order, the list spans 3 pages and the first holds
        // DeF456.
        val topRated = repo.searchVideos("all", 1, perPage = 1, order = "top-rated")!!
        assertEquals(listOf("DeF456") to 3, topRated.videos!!.map { it.id } to topRated.totalPages)
        assertEquals("Mountain Cabin", repo.loadVideoDetail("DeF456")!!.title)
        // sources maps format to quality to source; AbC123 offers mp4 at 720p and 1080p.
        assertEquals(setOf("720p", "1080p"), repo.resolveVideo("AbC123")!!.sources!!.getValue("mp4").keys)
        assertEquals(server.baseUrl + "media.example/adult/adult-def-480.mp4", repo.resolveVideo("DeF456")!!.sources!!.getValue("mp4").getValue("480p").src)
        // An unknown id gives an empty list, which the repository returns as null.
        assertNull(repo.loadVideoDetail("missing"))
    }
}
