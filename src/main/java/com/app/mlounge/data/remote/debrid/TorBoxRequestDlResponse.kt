/*
 * Gson model of the download-request response, whose data payload is a single nullable string.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class TorBoxRequestDlResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("detail") val detail: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: String?
)
