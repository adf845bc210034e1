/*
 * Holds a season summary of a show. The episode count may be missing; TmdbSeasonDetail is the type
 * that lists the episodes.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbSeason(
    val id: Int,
    @SerializedName("season_number") val seasonNumber: Int,
    val name: String?,
    @SerializedName("episode_count") val episodeCount: Int?,
    @SerializedName("poster_path") val posterPath: String?
)
