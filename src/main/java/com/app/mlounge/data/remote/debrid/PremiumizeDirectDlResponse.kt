/*
 * Models the Premiumize transfer/directdl reply as Gson reads it. Every field is nullable, so
 * callers check isSuccess before reading content, and each Item flags itself as video by the
 * extension at the end of its path.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of transfer/directdl: the files of a cached torrent with their links. */
data class PremiumizeDirectDlResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("content") val content: List<Item>?
) {
    /**
     * Only the exact string "success" counts; a null status or any other text, whatever the case,
     * gives false.
     */
    val isSuccess: Boolean get() = status == "success"

    data class Item(
        @SerializedName("path") val path: String?,
        @SerializedName("size") val size: Long?,
        @SerializedName("link") val link: String?,
        @SerializedName("stream_link") val streamLink: String?
    ) {
        val isVideoFile: Boolean get() = isVideoName(path)
    }
}
