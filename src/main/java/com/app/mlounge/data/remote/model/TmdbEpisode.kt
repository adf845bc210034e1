/*
 * Holds one episode of a season as TMDB returns it. The snake_case fields map to camelCase, and
 * the air date stays an unparsed string.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbEpisode(
    val id: Int,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("episode_number") val episodeNumber: Int,
    val name: String?,
    val overview: String?,
    @SerializedName("still_path") val stillPath: String?,
    @SerializedName("air_date") val airDate: String?
)
