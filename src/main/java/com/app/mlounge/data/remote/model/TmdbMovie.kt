/*
 * Holds a movie from a TMDB list and implements TmdbMedia through id. Dates stay strings, the vote
 * average may be null, and snake_case fields map by annotation.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbMovie(
    override val id: Int,
    val title: String?,
    @SerializedName("original_title") val originalTitle: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    val overview: String?
) : TmdbMedia
