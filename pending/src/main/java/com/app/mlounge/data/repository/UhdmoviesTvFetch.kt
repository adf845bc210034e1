package com.app.mlounge.data.repository

/**
 * TV lookup: the type is fixed to "tv" and season and episode are passed through.
 */
internal suspend fun fetchUhdmoviesTv(repository: AdultRepository, imdbId: String, season: Int, episode: Int) =
    repository.api.getUhdmoviesStreams(imdbId, "tv", season, episode)
