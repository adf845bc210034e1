/*
 * Wraps a TV stream request as a zero-argument suspend lambda, so each fetcher shares one
 * signature.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStreamResponse

internal class TorrentioTvFetch(
    private val repository: ChqRepository, private val tmdbId: String, private val season: Int, private val episode: Int
) : suspend () -> ChqStreamResponse? {
    /**
     * A thrown exception makes fetchSource report this source with hasResponded false.
     */
    override suspend fun invoke() =
        repository.api.getTorrentioStreams(tmdbId, type = "tv", season = season, episode = episode)
}
