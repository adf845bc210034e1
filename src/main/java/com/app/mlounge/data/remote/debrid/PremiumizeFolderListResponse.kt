/*
 * Models one Premiumize folder/list reply as Gson reads it. Items mix folders and files, told
 * apart by type, and isVideoFile picks out playable files.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of folder/list: the files and folders in one folder (the root when no id is given). */
data class PremiumizeFolderListResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("content") val content: List<Item>?
) {
    val isSuccess: Boolean get() = status == "success"

    data class Item(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("size") val size: Long?,
        @SerializedName("link") val link: String?,
        @SerializedName("stream_link") val streamLink: String?
    ) {
        /**
         * A folder never counts as video, even one named "clips.mp4"; an item with a null type is
         * treated as a file and judged by its name.
         */
        val isVideoFile: Boolean get() = type != "folder" && isVideoName(name)
    }
}
