package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

/** A movie or show in a mixed list (trending, a person's credits); mediaType tells which. */
data class TmdbMultiResult(
    val id: Int,
    @SerializedName("media_type") val mediaType: String?,
    val title: String?,
    val name: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("vote_count") val voteCount: Int?,
    val popularity: Double?,
    val character: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("first_air_date") val firstAirDate: String?
)
