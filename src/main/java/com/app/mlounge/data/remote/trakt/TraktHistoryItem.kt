package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** One watch in sync/history; type says whether movie or show is set. */
data class TraktHistoryItem(
    @SerializedName("id") val id: Long,
    @SerializedName("watched_at") val watchedAt: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("movie") val movie: TraktSyncRequest.Item?,
    @SerializedName("show") val show: TraktSyncRequest.Item?
)
