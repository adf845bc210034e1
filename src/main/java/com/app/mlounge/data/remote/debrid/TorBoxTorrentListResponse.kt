/*
 * Models the TorBox mylist reply as Gson reads it. success reports the outcome, detail and error
 * carry the server's text, and data lists torrents whose File entries are picked as videos by
 * name.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of torrents/mylist: the account's torrents with their files. */
data class TorBoxTorrentListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("detail") val detail: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: List<TorrentItem>?
) {
    data class TorrentItem(
        @SerializedName("id") val id: Int,
        @SerializedName("hash") val hash: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("files") val files: List<File>?
    )

    /**
     * A File's id goes to requestTorrentDownload as file_id, together with its torrent's id.
     */
    data class File(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("size") val size: Long
    ) {
        /**
         * name may include folders; only the part after the last dot matters, so "Show/E01.MKV"
         * counts as video.
         */
        val isVideoFile: Boolean get() = isVideoName(name)
    }
}
