package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of unrestrict/link: download is the direct link to the file. */
data class RealDebridUnrestrictedLink(
    @SerializedName("id") val id: String?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("filesize") val filesize: Long,
    @SerializedName("download") val download: String
)
