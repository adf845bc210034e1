package com.app.mlounge.data.repository

/**
 * TV lookup: the type is fixed to "tv" and season and episode are passed through.
 */
internal suspend fun fetchVidzeeTv(repository: AdultRepository, imdbId: String, season: Int, episode: Int) =
    repository.api.getVidzeeStreams(imdbId, "tv", season, episode)
