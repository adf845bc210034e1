package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

/** One game of a platform's ROM catalogue. */
data class Game(
    val slug: String,
    val name: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    val year: String?
)
