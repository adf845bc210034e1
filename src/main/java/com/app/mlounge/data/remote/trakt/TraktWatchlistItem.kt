package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** One entry of sync/watchlist; type says whether movie or show is set. */
data class TraktWatchlistItem(
    @SerializedName("listed_at") val listedAt: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("movie") val movie: TraktSyncRequest.Item?,
    @SerializedName("show") val show: TraktSyncRequest.Item?
)
