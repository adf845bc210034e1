/*
 * Lists TmdbContentRating entries for one id, with results declared non-nullable.
 */
package com.app.mlounge.data.remote.model

data class TmdbContentRatingsResponse(
    val id: Int,
    val results: List<TmdbContentRating>
)
