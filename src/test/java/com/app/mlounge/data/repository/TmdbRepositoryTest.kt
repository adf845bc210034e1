/*
 * Checks TmdbRepository and its Retrofit api against the stub's TMDB endpoints. The tests cover
 * home lists, discover filters, details, seasons, credits, person pages and search.
 * ApiHosts.override sends every request to the stub, images included, so expected urls begin with
 * server.baseUrl. Every api call takes API_KEY from TmdbApi, and the stub's small catalogue fixes
 * the expected ids and their order.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.data.remote.NetworkModule
import com.app.mlounge.data.remote.api.TmdbApi.Companion.API_KEY
import com.app.mlounge.stub.StubServer
import com.app.mlounge.ui.viewmodel.DiscoverCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Home, the movie and TV catalogues, details, the person page and search against the stub's TMDB. */
@RunWith(RobolectricTestRunner::class)
class TmdbRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repo: TmdbRepository

    @Before
    fun start() {
        server = StubServer().start()
        ApiHosts.override = server.baseUrl
        repo = TmdbRepository(NetworkModule.provideTmdbApi(NetworkModule.provideOkHttpClient()))
    }

    @After
    fun stop() {
        server.stop()
        ApiHosts.override = null
    }

    @Test
    fun homeShowsTodaysFeaturedThenThisWeeksTrendingWithImagesFromTheSameHost() = runBlocking {
        // Featured mixes movies and shows, each tagged with its DiscoverCategory.
        val featured = repo.getTrendingFeatured()
        assertEquals(listOf("102", "105", "202"), featured.map { it.id })
        assertEquals(listOf(DiscoverCategory.MOVIE, DiscoverCategory.MOVIE, DiscoverCategory.TV), featured.map { it.category })
        // posterPath comes back as a full url on the stub's base with the w500 size, not the bare
        // path.
        assertEquals(server.baseUrl + "image.tmdb.org/t/p/w500/poster_102.png", featured[0].posterPath)
        assertEquals(listOf("Orbit Run", "Signal Town", "Steel Rain"), repo.getTrendingPage().map { it.title })
        assertEquals(listOf("Action", "Comedy", "Drama", "Science Fiction", "Sci-Fi & Fantasy"), repo.getGenres().map { it.name })
        // A missing path gives null rather than a url.
        assertNull(repo.posterUrl(null))
    }

    @Test
    fun catalogueFiltersSortsAndPages() = runBlocking {
        // The positional arguments after the key are page, sort, a genre id, a year and an adult
        // flag. Genre 28 keeps two movies, in popularity order.
        val action = repo.api.discoverMovies(API_KEY, 1, "popularity.desc", "28", null, false)
        assertEquals(listOf(102, 105), action.results!!.map { it.id })
        // Ascending vote_average over 2023 titles puts the lowest-rated first.
        val of2023 = repo.api.discoverMovies(API_KEY, 1, "vote_average.asc", null, 2023, false)
        assertEquals(listOf("Pancake Panic", "Steel Rain", "Orbit Run"), of2023.results!!.map { it.title })
        // Page 2 of the unfiltered list holds 103 and 104, and the list has 2 pages in all.
        val page2 = repo.api.discoverMovies(API_KEY, 2, "popularity.desc", null, null, false)
        assertEquals(listOf(103, 104), page2.results!!.map { it.id })
        assertEquals(2, page2.totalPages)
        // Adult titles come only when asked for.
        assertEquals(listOf(101, 103), repo.api.discoverMovies(API_KEY, 1, "popularity.desc", "18", null, false).results!!.map { it.id })
        // With the adult flag true, 106 joins the genre 18 list and ranks first by popularity.
        assertEquals(listOf(106, 101, 103), repo.api.discoverMovies(API_KEY, 1, "popularity.desc", "18", null, true).results!!.map { it.id })
        val drama = repo.api.discoverTvShows(API_KEY, 1, "first_air_date.desc", "18", null, null)
        assertEquals(listOf("Orbit Station", "Signal Town", "Night Ferry"), drama.results!!.map { it.name })
        assertEquals(listOf(202), repo.api.discoverTvShows(API_KEY, 1, "popularity.desc", null, 2023, null).results!!.map { it.id })
    }

    @Test
    fun detailsSeasonsAndAMissingTitle() = runBlocking {
        val movie = repo.api.getMovieDetail(101, API_KEY)
        assertEquals("Harbor Lights", movie.title)
        assertEquals(listOf("Drama"), movie.genres!!.map { it.name })
        assertEquals(112, movie.runtime)
        val show = repo.api.getTvShowDetail(201, API_KEY)
        // Season 0 is listed too, so the first real season is found by its number rather than its
        // position.
        assertEquals(listOf(0, 1, 2), show.seasons!!.map { it.seasonNumber })
        assertEquals(listOf(2), repo.api.getTvShowDetail(202, API_KEY).seasons!!.map { it.episodeCount })
        val firstReal = show.seasons!!.first { it.seasonNumber > 0 }
        assertEquals(listOf("Static", "Feedback", "Dead Air"), repo.api.getTvSeason(201, firstReal.seasonNumber, API_KEY).episodes!!.map { it.name })
        assertEquals(listOf(1, 2), repo.api.getTvSeason(202, 1, API_KEY).episodes!!.map { it.episodeNumber })
        assertEquals(listOf("Ada Quill", "Ben Ortiz"), repo.api.getMovieCredits(101, API_KEY).cast.map { it.name })
        val missing = runCatching { repo.api.getMovieDetail(999, API_KEY) }.exceptionOrNull()
        // An unknown id surfaces as an HttpException with code 404.
        assertEquals(404, (missing as HttpException).code())
    }

    @Test
    fun personPageListsCreditsByPopularity() = runBlocking {
        assertEquals("Austin, Texas, USA", repo.api.getPersonDetail(502, API_KEY).placeOfBirth)
        assertEquals("Directing", repo.api.getPersonDetail(503, API_KEY).knownForDepartment)
        // distinctBy keeps the first credit per title id before the credits are sorted by
        // popularity, highest first.
        val ben = repo.api.getPersonCredits(502, API_KEY).cast!!.distinctBy { it.id }.sortedByDescending { it.popularity }
        assertEquals(listOf(102 to "Pilot Rae", 101 to "Tom", 202 to "Judge", 104 to "Cook"), ben.map { it.id to it.character })
        val ada = repo.api.getPersonCredits(501, API_KEY).cast!!.sortedByDescending { it.popularity }
        // mediaType tells movie credits from tv credits in one mixed list.
        assertEquals(listOf("tv", "movie", "movie"), ada.map { it.mediaType })
    }

    @Test
    fun searchMatchesTitlesAndHonoursTheAdultFlag() = runBlocking {
        assertEquals(listOf(102, 103), repo.api.searchMovies(apiKey = API_KEY, query = "orbit", page = 1, includeAdult = false).results!!.map { it.id })
        // Search ignores case: ORBIT still matches show 203.
        assertEquals(listOf(203), repo.api.searchTvShows(apiKey = API_KEY, query = "ORBIT", page = 1).results!!.map { it.id })
        assertEquals(listOf(202), repo.api.searchTvShows(API_KEY, "kitchen", 1).results!!.map { it.id })
        // velvet matches only an adult title, so it comes back only when includeAdult is true.
        assertEquals(emptyList<Int>(), repo.api.searchMovies(API_KEY, "velvet", 1, false).results!!.map { it.id })
        assertEquals(listOf(106), repo.api.searchMovies(API_KEY, "velvet", 1, true).results!!.map { it.id })
    }
}
