/*
 * Gson target for the TV show detail that getTvShowDetail returns; snake_case keys are renamed
 * through SerializedName, and every field but id is nullable, so a missing key yields null.
 */
package com.app.mlounge.data.remote.api

import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.data.remote.model.TmdbSeason
import com.google.gson.annotations.SerializedName

data class TmdbTvDetailResponse(
    val id: Int,
    val name: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("first_air_date") val firstAirDate: String?,
    val overview: String?,
    val genres: List<TmdbGenre>?,
    val seasons: List<TmdbSeason>?
)
