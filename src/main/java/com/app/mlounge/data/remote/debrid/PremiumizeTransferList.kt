/*
 * Gson model of the transfer list reply, with one nested entry per transfer. Every field is
 * nullable, so callers must handle keys missing from the JSON.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class PremiumizeTransferList(
    @SerializedName("status") val status: String?,
    @SerializedName("transfers") val transfers: List<PremiumizeTransfer>?
) {
    /**
     * Progress is kept as a nullable Double, exactly as Gson parses it.
     */
    data class PremiumizeTransfer(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("progress") val progress: Double?,
        @SerializedName("folder_id") val folderId: String?,
        @SerializedName("file_id") val fileId: String?,
        @SerializedName("src") val src: String?,
        @SerializedName("message") val message: String?
    )
}
