/*
 * Gson target for one movie's detail response; SerializedName maps the snake_case JSON keys onto
 * camelCase properties, and keys absent from the JSON leave nullable fields null.
 */
package com.app.mlounge.data.remote.api

import com.app.mlounge.data.remote.model.TmdbGenre
import com.google.gson.annotations.SerializedName

data class TmdbMovieDetailResponse(
    val id: Int,
    val title: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    val overview: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    val genres: List<TmdbGenre>?,
    val runtime: Int?
)
