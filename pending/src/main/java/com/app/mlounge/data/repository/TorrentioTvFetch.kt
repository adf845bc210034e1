package com.app.mlounge.data.repository

/**
 * TV lookup: the type is fixed to "tv" and season and episode are passed by name.
 */
internal suspend fun fetchTorrentioTv(repository: AdultRepository, imdbId: String, season: Int, episode: Int) =
    repository.api.getTorrentioStreams(imdbId, type = "tv", season = season, episode = episode)
