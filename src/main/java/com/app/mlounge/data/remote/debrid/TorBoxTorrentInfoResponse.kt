/*
 * Gson model of a single-torrent info response that reuses TorBoxTorrentListResponse.TorrentItem
 * as its optional data payload.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class TorBoxTorrentInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("detail") val detail: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: TorBoxTorrentListResponse.TorrentItem?
)
