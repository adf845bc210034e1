/*
 * Defines the anime envelope and the payload types it wraps for search, details, episodes, genres,
 * servers and sources. Every level is nullable, so readers unwrap data and then each list.
 */
package com.app.mlounge.data.remote.model

/** The anime calls' envelope: every answer carries its payload in data, which may be null. */
data class HiAnimeResponse<T>(val success: Boolean?, val data: T?)

/**
 * All the paging fields are nullable; a missing hasNextPage reads as null, not false.
 */
data class HiAnimeSearchData(
    val animes: List<HiAnimeItem>?,
    val currentPage: Int?,
    val hasNextPage: Boolean?,
    val totalPages: Int?
)

data class HiAnimeDetailData(val anime: HiAnimeDetail?)

data class HiAnimeDetail(val info: HiAnimeInfo?)

data class HiAnimeEpisodesData(val episodes: List<HiAnimeEpisode>?)

data class HiAnimeGenresData(val genres: List<String>?)

/**
 * Servers come grouped into sub, dub and raw, and any group may be null.
 */
data class HiAnimeServersData(
    val sub: List<HiAnimeServer>?,
    val dub: List<HiAnimeServer>?,
    val raw: List<HiAnimeServer>?
)

data class HiAnimeServer(val serverName: String?)

data class HiAnimeSourcesData(val sources: List<HiAnimeSource>?)

/**
 * url is the only required field of a source.
 */
data class HiAnimeSource(val url: String, val type: String?)
