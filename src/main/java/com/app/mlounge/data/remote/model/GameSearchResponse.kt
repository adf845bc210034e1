/*
 * Holds one page of game results; games may be null, and total_pages maps to totalPages.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class GameSearchResponse(
    val games: List<Game>?,
    val page: Int,
    @SerializedName("total_pages") val totalPages: Int
)
