package com.app.mlounge.data.repository

/**
 * TV lookup: the type is fixed to "tv" and season and episode are passed through.
 */
internal suspend fun fetchMoviesmodTv(repository: AdultRepository, imdbId: String, season: Int, episode: Int) =
    repository.api.getMoviesmodStreams(imdbId, "tv", season, episode)
