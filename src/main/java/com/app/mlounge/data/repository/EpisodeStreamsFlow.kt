/*
 * Queries the selected stream providers for one TV episode in parallel. Each collect builds a
 * fresh channelFlow whose producer launches one child coroutine per selected provider through
 * fetchSource. Every ProviderResult it receives becomes a ServerStreamEvent via
 * StreamEvents.event, in the order the fetches finish. The flow completes once every launched
 * fetch has ended.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStreamResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The sources of one episode as a flow: one event per provider as its fetch completes.
 */
internal class EpisodeStreamsFlow(
    private val repository: ChqRepository,
    private val tmdbId: String,
    private val season: Int,
    private val episode: Int,
    private val providers: Set<String>
) : Flow<StreamEvents.ServerStreamEvent> {
    /**
     * Collecting twice runs every fetch twice. Cancelling the collector cancels the producer and
     * with it the launched fetches, which are its children. With no provider selected nothing
     * launches and the flow completes without events.
     */
    override suspend fun collect(collector: FlowCollector<StreamEvents.ServerStreamEvent>) =
        channelFlow<ProviderResult> { fetchStreamProviders() }.map { StreamEvents.event(it) }.collect(collector)

/**
 * Returns once the fetches are launched, not when they finish. They run as children of this
 * producer, so it stays open until each one ends.
 */
private fun ProducerScope<ProviderResult>.fetchStreamProviders() {
    // Keys must match entries in providers exactly, including case; a selected name with no entry
    // here is ignored, and an empty selection launches nothing. Every value is typed as suspend ()
    // -> ChqStreamResponse?, so each entry must be callable with no arguments.
    val providersMap = mapOf<String, suspend () -> ChqStreamResponse?>(
        "MultiEmbed" to MultiEmbedTvFetch(repository, tmdbId, season, episode),
        "Vidzee" to VidzeeTvFetch(repository, tmdbId, season, episode),
        "Vidrock" to { repository.api.getVidrockStreams(tmdbId, "tv", season, episode) },
        "Fmovies" to { repository.api.getFmoviesStreams(tmdbId, "tv", season, episode) },
        "Vixsrc" to { repository.api.getVixsrcStreams(tmdbId, "tv", season, episode) },
        "Primesrc" to { repository.api.getPrimesrcStreams(tmdbId, "tv", season, episode) },
        "Twoembed" to { repository.api.getTwoembedStreams(tmdbId, "tv", season, episode) },
        "Vidsrc" to { repository.api.getVidsrcStreams(tmdbId, "tv", season, episode) },
        "4khd" to { repository.api.get4khdStreams(tmdbId, "tv", season, episode) },
        "Kmmovies" to KmmoviesTvFetch(repository, tmdbId, season, episode),
        "Moviesmod" to MoviesmodTvFetch(repository, tmdbId, season, episode),
        "Uhdmovies" to UhdmoviesTvFetch(repository, tmdbId, season, episode),
        "Nuvio" to NuvioTvFetch(repository, tmdbId, season, episode),
        "Torrentio" to TorrentioTvFetch(repository, tmdbId, season, episode)
    )

    // Each selected provider is fetched in its own coroutine within this producer scope.
    providersMap
        .filterKeys { it in providers }
        .forEach { (name, fetch) -> launch { fetchSource(fetch, name) } }
}
}
