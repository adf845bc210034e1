package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

/** One season with its episodes. */
data class TmdbSeasonDetail(
    val id: Int,
    @SerializedName("season_number") val seasonNumber: Int,
    val name: String?,
    val episodes: List<TmdbEpisode>?
)
