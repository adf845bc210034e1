/*
 * Holds a show from a TMDB list; it is the TmdbMedia counterpart of TmdbMovie, with name and first
 * air date where a movie has title and release date.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbTvShow(
    override val id: Int,
    val name: String?,
    @SerializedName("original_name") val originalName: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("first_air_date") val firstAirDate: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    val overview: String?
) : TmdbMedia
