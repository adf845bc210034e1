/*
 * Models a Real-Debrid torrent as Gson reads it. The manager picks a File by isVideoFile and
 * bytes, passes its id to selectFiles, then watches status and links.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/**
 * A torrent on the account. addMagnet fills only id; torrents/info fills the rest, with links
 * holding one hoster link per selected file once status is "downloaded".
 */
data class RealDebridTorrent(
    @SerializedName("id") val id: String,
    @SerializedName("hash") val hash: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("files") val files: List<File>?,
    @SerializedName("links") val links: List<String>?
) {
    /**
     * id is what selectFiles receives, converted with toString; bytes decides which file is
     * largest.
     */
    data class File(
        @SerializedName("id") val id: Int,
        @SerializedName("path") val path: String?,
        @SerializedName("bytes") val bytes: Long,
        @SerializedName("selected") val selected: Int
    ) {
        /**
         * path may contain folders; only the text after the last dot is checked.
         */
        val isVideoFile: Boolean get() = isVideoName(path)
    }
}
