/*
 * Holds one row of the downloads table, keyed by id. Every field is a @JvmField, so generated code
 * reads the values directly instead of through getters. Nullable fields such as filePath,
 * completedAt and failureReason may be left empty. All other fields must always be set.
 */
package com.app.mlounge.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * addedAt is the column that getAllDownloads sorts on, newest first.
 */
@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey @JvmField
    val id: Long,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val title: String,
    @JvmField val contentType: String,
    @JvmField val contentId: String?,
    @JvmField val posterPath: String?,
    @JvmField val quality: String?,
    @JvmField val size: String?,
    @JvmField val status: String,
    @JvmField val progress: Int,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long,
    @JvmField val filePath: String?,
    @JvmField val headers: String?,
    @JvmField val addedAt: Long,
    @JvmField val completedAt: Long?,
    @JvmField val tmdbId: Int,
    @JvmField val season: Int,
    @JvmField val episode: Int,
    @JvmField val failureReason: String?
)
