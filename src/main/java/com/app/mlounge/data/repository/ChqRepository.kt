/*
 * Fronts ChqApi for adult browsing, anime search and stream lookups. Stream lookups hand this
 * repository to MovieStreamsFlow or EpisodeStreamsFlow, which call back through api and emit one
 * event per provider as each one finishes. Adult searches all go through searchVideos, which keeps
 * only the first entry's details.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.api.ChqApi
import com.app.mlounge.data.remote.model.AdultSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Public because the stream flows and the movie fetch helpers reach the API through it.
 */
class ChqRepository constructor(
    val api: ChqApi,
    /** Whether the adult section is switched on (the settings' flag). */
    val isEnabled: Flow<Boolean>
) {
    // ── Adult Browse ───────────────────────────────────────────────────────────
    suspend fun loadCategories(): List<String> {
        // A missing category list is returned as empty rather than null.
        return api.getAdultCategories().categories ?: emptyList()
    }

    /**
     * Same list as loadCategories.
     */
    suspend fun getGenres(): List<String> = loadCategories()

    /**
     * Only the first entry of the response is read; null when the response is empty or carries no
     * details.
     */
    suspend fun loadVideoDetail(videoId: String) =
        api.getAdultVideoDetail(videoId).firstOrNull()?.json?.details

    // ── Server Streaming ───────────────────────────────────────────────────────
    // Stream provider names in query order
    val providerNames = listOf(
        "MultiEmbed", "Vidzee", "Vidrock", "Fmovies",
        "Vixsrc", "Primesrc", "Twoembed", "Vidsrc",
        "4khd", "Kmmovies", "Moviesmod", "Uhdmovies", "Nuvio"
    )

    /**
     * tmdbId is handed on as the movie id of every source; events arrive in the order the fetches
     * finish, not in providerNames order.
     */
    fun observeStreams(
        tmdbId: String,
        enabledProviders: Set<String>
    ): Flow<StreamEvents.ServerStreamEvent> = channelFlow {
        // Each collected event is forwarded with send, which suspends while the channel is full,
        // so a slow consumer holds back collection.
        MovieStreamsFlow(this@ChqRepository, tmdbId, enabledProviders).collect { send(it) }
    }

    /**
     * season and episode go unchanged to every provider.
     */
    fun observeStreamsPaged(
        tmdbId: String,
        season: Int,
        episode: Int,
        enabledProviders: Set<String>
    ): Flow<StreamEvents.ServerStreamEvent> = channelFlow {
        EpisodeStreamsFlow(this@ChqRepository, tmdbId, season, episode, enabledProviders).collect { send(it) }
    }

    // ── Live TV ────────────────────────────────────────────────────────────────
    companion object {
        // Live TV provider id to display name
        val LIVE_PROVIDERS = listOf(
            "xumo" to "Xumo TV",
            "tubi" to "Tubi TV",
            "yupptv" to "Yupp TV",
            "uslocal" to "US Local",
            "samsungtv" to "Samsung TV+",
            "roku" to "Roku TV",
            "lgtv" to "LG TV",
            "plutotv" to "Pluto TV",
            "iptvorg" to "IPTVOrg"
        )
    }

    /**
     * Both trailing search arguments are passed as null.
     */
    suspend fun searchAnimeVideos(query: String, page: Int) =
        api.searchAnime(query, page, null, null)

    // ── Adult Videos ───────────────────────────────────────────────────────────
    suspend fun resolveVideo(videoId: String) =
        api.resolveAdultVideo(videoId).firstOrNull()

    /**
     * Defaults ask for 30 results per page ordered by latest; only the first entry's details are
     * returned.
     */
    suspend fun searchVideos(
        keyword: String,
        page: Int,
        perPage: Int = 30,
        order: String = "latest"
    ) = api.searchAdultVideos(keyword, page, perPage, order).firstOrNull()?.json?.details

    /**
     * Returns the same details as searchVideos, so null when the response is empty.
     */
    suspend fun fetchLatestVideos(keyword: String, page: Int) = searchVideos(keyword, page)

    /** One page of videos for the catalogue; more pages follow while page is below the total. */
    suspend fun search(query: String, page: Int = 1): AdultSearchResult {
        val details = searchVideos(query, page)
        // Missing fields fall back: no videos gives an empty list, and a missing page or total
        // takes the requested page. For search("x", 3) with an empty response that is page 3 of 3,
        // so no further page is implied.
        return AdultSearchResult(
            AdultSearchResult.Payload(details?.videos ?: emptyList(), details?.page ?: page, details?.totalPages ?: page)
        )
    }
}
