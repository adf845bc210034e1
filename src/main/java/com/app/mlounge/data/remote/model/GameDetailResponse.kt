/*
 * Holds one game's details as Gson reads them; every field is nullable, including romSize.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class GameDetailResponse(
    val slug: String?,
    val name: String?,
    val year: String?,
    val genre: String?,
    val description: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    @SerializedName("rom_size") val romSize: Long?
)
