package com.app.mlounge.ui.viewmodel

/**
 * What a discover item comes from.
 */
enum class DiscoverCategory { MOVIE, TV, ANIME, EPORNER }

/**
 * One poster of a discover or catalogue grid.
 */
data class DiscoverItem(
    val id: String,
    val title: String?,
    val posterPath: String?,
    val backdropPath: String?,
    val voteAverage: Double?,
    val voteCount: Int?,
    val image: String?,
    val category: DiscoverCategory,
    val duration: String?,
)
