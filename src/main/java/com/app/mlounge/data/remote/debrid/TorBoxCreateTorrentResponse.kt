/*
 * Gson model of the torrent-creation response, wrapping the new torrent's identifiers in an
 * optional CreateData payload.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class TorBoxCreateTorrentResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("detail") val detail: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: CreateData?
) {
    /**
     * torrentId is a non-null Int while name and hash may be null.
     */
    data class CreateData(
        @SerializedName("torrent_id") val torrentId: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("hash") val hash: String?
    )
}
