package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

/** A page of TMDB results (discover, search, trending). */
data class TmdbPagedResponse<T>(
    val page: Int,
    val results: List<T>?,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_results") val totalResults: Int
)
