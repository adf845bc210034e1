/*
 * Declares the Retrofit contract for the app's own backend; NetworkModule.provideChqApi has
 * Retrofit generate the implementation. No path starts with a slash, so each one resolves under
 * the base URL's path segment instead of replacing it. Every call is a suspend function: a non-2xx
 * status surfaces as an HttpException, and a 2xx body is parsed by Gson into the declared type.
 * The stream-provider calls share one shape; with season and episode at their null defaults, a
 * movie request carries no query string at all.
 */
package com.app.mlounge.data.remote.api

import com.app.mlounge.data.remote.model.AdultCategoriesResponse
import com.app.mlounge.data.remote.model.ChqStreamResponse
import com.app.mlounge.data.remote.model.EpornerResolveResponse
import com.app.mlounge.data.remote.model.EpornerSearchApiResponse
import com.app.mlounge.data.remote.model.EpornerVideoDetailApiResponse
import com.app.mlounge.data.remote.model.GameDetailResponse
import com.app.mlounge.data.remote.model.GameSearchResponse
import com.app.mlounge.data.remote.model.HiAnimeDetailData
import com.app.mlounge.data.remote.model.HiAnimeEpisodesData
import com.app.mlounge.data.remote.model.HiAnimeGenresData
import com.app.mlounge.data.remote.model.HiAnimeResponse
import com.app.mlounge.data.remote.model.HiAnimeSearchData
import com.app.mlounge.data.remote.model.HiAnimeServersData
import com.app.mlounge.data.remote.model.HiAnimeSourcesData
import com.app.mlounge.data.remote.model.IptvGroupsResponse
import com.app.mlounge.data.remote.model.IptvSearchResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The app's backend: stream providers for a TMDB id, anime, live TV, ROMs and the adult section.
 * Its host is not in the sources; BASE_URL is a placeholder that the ApiHosts setting redirects.
 */
interface ChqApi {
    // ── Adult ──────────────────────────────────────────────────────────────────
    @GET("adult/categories")
    suspend fun getAdultCategories(): AdultCategoriesResponse

    /**
     * The id is percent-encoded into the path, so a slash inside it becomes %2F instead of a new
     * segment. The body must be a JSON array; Gson fails on a bare object.
     */
    @GET("adult/video/{id}")
    suspend fun getAdultVideoDetail(@Path("id") id: String): List<EpornerVideoDetailApiResponse>

    /**
     * All four values are required and are appended in declaration order; keyword is sent under
     * the name query. Example: keyword "beach", page 2, perPage 30, order "latest" yields
     * adult/search?query=beach&page=2&per_page=30&order=latest.
     */
    @GET("adult/search")
    suspend fun searchAdultVideos(
        @Query("query") keyword: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("order") order: String
    ): List<EpornerSearchApiResponse>

    /**
     * Same path encoding as the detail call; an empty JSON array parses to an empty list rather
     * than failing.
     */
    @GET("adult/resolve/{id}")
    suspend fun resolveAdultVideo(@Path("id") id: String): List<EpornerResolveResponse>

    // ── Anime ──────────────────────────────────────────────────────────────────
    /** A query of "--" browses the whole catalogue. */
    @GET("anime/search")
    suspend fun searchAnime(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("type") type: String?,
        @Query("genre") genre: String?
    ): HiAnimeResponse<HiAnimeSearchData>

    /**
     * Detail and episode list are fetched separately with the same path id; each payload arrives
     * inside the shared generic response wrapper, typed by its argument.
     */
    @GET("anime/info/{id}")
    suspend fun getAnimeDetail(@Path("id") id: String): HiAnimeResponse<HiAnimeDetailData>

    @GET("anime/episodes/{id}")
    suspend fun getAnimeEpisodes(@Path("id") id: String): HiAnimeResponse<HiAnimeEpisodesData>

    /**
     * Takes no parameters, so its request never varies; any change in the genre list comes from
     * the server.
     */
    @GET("anime/genres")
    suspend fun getAnimeGenres(): HiAnimeResponse<HiAnimeGenresData>

    /**
     * episodeId goes in the query string, not the path, so characters such as & or = in it are
     * percent-encoded and stay one value.
     */
    @GET("anime/servers")
    suspend fun getAnimeEpisodeServers(@Query("episodeId") episodeId: String): HiAnimeResponse<HiAnimeServersData>

    /**
     * All three values are non-null and always sent; the Kotlin name serverName maps to the query
     * key server.
     */
    @GET("anime/sources")
    suspend fun getAnimeEpisodeSources(
        @Query("episodeId") episodeId: String,
        @Query("server") serverName: String,
        @Query("category") category: String
    ): HiAnimeResponse<HiAnimeSourcesData>

    // ── Live TV ────────────────────────────────────────────────────────────────
    @GET("livetv/groups")
    suspend fun getChannelGroups(@Query("provider") provider: String?): IptvGroupsResponse

    /**
     * A null provider or group is dropped from the URL, while limit is always sent. Example: query
     * news, both filters null, limit 50 requests livetv/search?q=news&limit=50.
     */
    @GET("livetv/search")
    suspend fun searchChannels(
        @Query("q") query: String,
        @Query("provider") provider: String?,
        @Query("group") group: String?,
        @Query("limit") limit: Int
    ): IptvSearchResponse

    // ── Games ──────────────────────────────────────────────────────────────────
    @GET("games/{platform}")
    suspend fun getGames(
        @Path("platform") platform: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("genre") genre: String?,
        @Query("sort") sort: String?
    ): GameSearchResponse

    /**
     * Unlike getGames, every argument here is required and non-null, and there are no genre or
     * sort filters.
     */
    @GET("games/{platform}/search")
    suspend fun searchGames(
        @Path("platform") platform: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): GameSearchResponse

    /**
     * platform and slug are both percent-encoded path segments, so a slash in a slug cannot add an
     * extra level.
     */
    @GET("games/{platform}/{slug}")
    suspend fun getGameDetail(@Path("platform") platform: String, @Path("slug") slug: String): GameDetailResponse

    @Streaming
    @GET("games/{platform}/{slug}/rom")
    suspend fun downloadRom(@Path("platform") platform: String, @Path("slug") slug: String): ResponseBody

    // ── Stream providers: type is "movie" or "tv"; season and episode only for tv ──
    @GET("streams/multiembed/{type}/{id}")
    suspend fun getMultiEmbedStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/vidzee/{type}/{id}")
    suspend fun getVidzeeStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/vidrock/{type}/{id}")
    suspend fun getVidrockStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/fmovies/{type}/{id}")
    suspend fun getFmoviesStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/vixsrc/{type}/{id}")
    suspend fun getVixsrcStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/primesrc/{type}/{id}")
    suspend fun getPrimesrcStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/twoembed/{type}/{id}")
    suspend fun getTwoembedStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/vidsrc/{type}/{id}")
    suspend fun getVidsrcStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/4khd/{type}/{id}")
    suspend fun get4khdStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/kmmovies/{type}/{id}")
    suspend fun getKmmoviesStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/moviesmod/{type}/{id}")
    suspend fun getMoviesmodStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/uhdmovies/{type}/{id}")
    suspend fun getUhdmoviesStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/nuvio/{type}/{id}")
    suspend fun getNuvioStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    @GET("streams/torrentio/{type}/{id}")
    suspend fun getTorrentioStreams(@Path("id") id: String, @Path("type") type: String, @Query("season") season: Int? = null, @Query("episode") episode: Int? = null): ChqStreamResponse?

    companion object {
        // Ends in a slash, which Retrofit requires of a base URL; NetworkModule passes it through
        // ApiHosts.url before use.
        const val BASE_URL = "https://backend.example/api/"
    }
}
