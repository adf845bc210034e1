/*
 * One helper per movie source, each forwarding the TMDB id it gets as mediaId to its ChqApi
 * method. MovieStreamsFlow wraps them in lambdas typed suspend () -> ChqStreamResponse?, so each
 * result has to fit that type. Twoembed, Vidsrc and 4khd have no helper and are called on the API
 * directly there.
 */
package com.app.mlounge.data.repository

/*
 * Movie lookups: the type is fixed to "movie", with no season or episode.
 */
internal suspend fun multiEmbedFetch(repository: ChqRepository, mediaId: String) = repository.api.getMultiEmbedStreams(mediaId, "movie")
internal suspend fun vidzeeFetch(repository: ChqRepository, mediaId: String) = repository.api.getVidzeeStreams(mediaId, "movie")
internal suspend fun vidrockFetch(repository: ChqRepository, mediaId: String) = repository.api.getVidrockStreams(mediaId, "movie")
internal suspend fun fmoviesFetch(repository: ChqRepository, mediaId: String) = repository.api.getFmoviesStreams(mediaId, "movie")
internal suspend fun vixsrcFetch(repository: ChqRepository, mediaId: String) = repository.api.getVixsrcStreams(mediaId, "movie")
internal suspend fun primesrcFetch(repository: ChqRepository, mediaId: String) = repository.api.getPrimesrcStreams(mediaId, "movie")
internal suspend fun kmmoviesFetch(repository: ChqRepository, mediaId: String) = repository.api.getKmmoviesStreams(mediaId, "movie")
internal suspend fun moviesmodFetch(repository: ChqRepository, mediaId: String) = repository.api.getMoviesmodStreams(mediaId, "movie")
internal suspend fun uhdmoviesFetch(repository: ChqRepository, mediaId: String) = repository.api.getUhdmoviesStreams(mediaId, "movie")
/**
 * Nuvio and Torrentio pass type by name, so it binds wherever that parameter sits in those API
 * methods.
 */
internal suspend fun nuvioFetch(repository: ChqRepository, mediaId: String) = repository.api.getNuvioStreams(mediaId, type = "movie")
internal suspend fun torrentioFetch(repository: ChqRepository, mediaId: String) = repository.api.getTorrentioStreams(mediaId, type = "movie")
