/*
 * Holds one watched title per contentId, so a second entry with the same id refers to the same
 * row. watchedAt defaults to the time the object is built. progress, duration and externalId have
 * no defaults and must be passed, even as null.
 */
package com.app.mlounge.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey val contentId: String,
    val contentType: String,
    val title: String,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val rating: Double? = null,
    val releaseDate: String? = null,
    val overview: String? = null,
    val watchedAt: Long = System.currentTimeMillis(),
    val progress: Long?,
    val duration: Long?,
    val externalId: String?,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String? = null
)
