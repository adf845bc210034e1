package com.app.mlounge.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey
    val id: Long,
    val url: String,
    val fileName: String,
    val title: String,
    val contentType: String,
    val contentId: String?,
    val posterPath: String?,
    val quality: String?,
    val size: String?,
    val status: String,
    val progress: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val filePath: String?,
    val headers: String?,
    val addedAt: Long,
    val completedAt: Long?,
    val tmdbId: Int,
    val season: Int,
    val episode: Int,
    val failureReason: String?
)
