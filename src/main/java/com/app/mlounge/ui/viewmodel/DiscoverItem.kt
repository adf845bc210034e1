/*
 * Describes one catalogue card, tagged with a DiscoverCategory. Only duration has a default
 * (null), so every other field must be passed.
 */
package com.app.mlounge.ui.viewmodel

/** One card of the home and adult catalogues; the image fields hold full URLs. */
data class DiscoverItem(
    val id: String,
    val title: String?,
    val posterPath: String?,
    val backdropPath: String?,
    val voteAverage: Double?,
    val voteCount: Int?,
    val image: String?,
    val category: DiscoverCategory,
    val duration: String? = null
)

enum class DiscoverCategory { MOVIE, TV, EPORNER }
