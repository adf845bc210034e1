/*
 * Holds one saved title per contentId. addedAt defaults to the time the object is built.
 * externalId has no default and must be passed, though it may be null.
 */
package com.app.mlounge.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watchlist")
data class WatchlistEntity(
    @PrimaryKey val contentId: String,
    val contentType: String,
    val title: String,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val rating: Double? = null,
    val releaseDate: String? = null,
    val overview: String? = null,
    val addedAt: Long = System.currentTimeMillis(),
    val externalId: String?,
    val providerData: String? = null
)
