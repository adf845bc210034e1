package com.app.mlounge.data.repository

/**
 * TV lookup: the type is fixed to "tv" and season and episode are passed by name.
 */
internal suspend fun fetchNuvioTv(repository: AdultRepository, imdbId: String, season: Int, episode: Int) =
    repository.api.getNuvioStreams(imdbId, type = "tv", season = season, episode = episode)
