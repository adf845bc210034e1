/*
 * Queries the allowed stream sources for one movie in parallel; mediaId is the TMDB id that
 * ChqRepository.observeStreams passes in. collect wraps a fresh channelFlow whose producer
 * launches one child per allowed source through fetchSource. It then maps each ProviderResult to a
 * ServerStreamEvent with StreamEvents.event. Unlike the episode flow, the sources are an ordered
 * list checked against allowedSources rather than a map filtered by key.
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
 * The movie sources of one title as a flow: one event per source as its fetch completes.
 */
internal class MovieStreamsFlow(
    private val repository: ChqRepository,
    private val mediaId: String,
    private val allowedSources: Set<String>
) : Flow<StreamEvents.ServerStreamEvent> {
    /**
     * Each collect reruns every fetch. The flow ends only after every launched child finishes, and
     * cancelling the collector cancels them all. An empty allowedSources ends it at once with no
     * events.
     */
    override suspend fun collect(collector: FlowCollector<StreamEvents.ServerStreamEvent>) =
        channelFlow<ProviderResult> { collectStreams() }.map { StreamEvents.event(it) }.collect(collector)

/**
 * Launches a fetch for every allowed movie source.
 * Each result is sent into this producer as it completes.
 */
private fun ProducerScope<ProviderResult>.collectStreams() {
    // Names must match entries in allowedSources exactly, including case. A name missing from
    // allowedSources is skipped. List order only sets launch order, not the order results arrive
    // in.
    val fetchers = listOf<Pair<String, suspend () -> ChqStreamResponse?>>(
        "MultiEmbed" to { multiEmbedFetch(repository, mediaId) },
        "Vidzee"     to { vidzeeFetch(repository, mediaId) },
        "Vidrock"    to { vidrockFetch(repository, mediaId) },
        "Fmovies"    to { fmoviesFetch(repository, mediaId) },
        "Vixsrc"     to { vixsrcFetch(repository, mediaId) },
        "Primesrc"   to { primesrcFetch(repository, mediaId) },
        "Twoembed"   to { repository.api.getTwoembedStreams(mediaId, "movie") },
        "Vidsrc"     to { repository.api.getVidsrcStreams(mediaId, "movie") },
        "4khd"       to { repository.api.get4khdStreams(mediaId, "movie") },
        "Kmmovies"   to { kmmoviesFetch(repository, mediaId) },
        "Moviesmod"  to { moviesmodFetch(repository, mediaId) },
        "Uhdmovies"  to { uhdmoviesFetch(repository, mediaId) },
        "Nuvio"      to { nuvioFetch(repository, mediaId) },
        "Torrentio"  to { torrentioFetch(repository, mediaId) }
    )

    // Launch all sources as concurrent coroutines — none wait for any other
    fetchers.forEach { (name, fetchBlock) ->
        if (name in allowedSources) {
            // Each launch is a child of this producer scope, so the channel stays open until every
            // launched fetch finishes. A skipped source sends nothing at all.
            launch { fetchSource(fetchBlock, name) }
        }
    }
}
}
