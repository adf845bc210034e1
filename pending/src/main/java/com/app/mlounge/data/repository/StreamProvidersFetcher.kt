package com.app.mlounge.data.repository

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Returns once the fetches are launched, not when they finish. They run as children of this
 * producer, so it stays open until each one ends.
 */
internal fun ProducerScope<RawStreamData>.fetchStreamProviders(
    repository: AdultRepository,
    tmdbId: String,
    season: Int,
    episode: Int,
    providers: Set<String>
) {
    // Keys must match entries in providers exactly, including case; a selected name with no entry
    // here is ignored, and an empty selection launches nothing. Every value is typed as suspend ()
    // -> Any?, so each entry must be callable with no arguments.
    val providersMap = mapOf<String, suspend () -> Any?>(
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
        .forEach { (name, fetch) -> launch { SourceFetchJob(fetch, name) } }
}
