/*
 * Holds the Premiumize transfer/create reply as Gson parses it; isSuccess is true only when status
 * is exactly "success".
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of transfer/create. */
data class PremiumizeTransferResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) {
    val isSuccess: Boolean get() = status == "success"
}
