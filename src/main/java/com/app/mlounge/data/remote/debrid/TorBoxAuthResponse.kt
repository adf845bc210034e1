/*
 * Gson-mapped device-authorization response: success flag, optional detail and error text, and an
 * optional AuthData payload holding codes, verification URL and timing values.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/**
 * TorBox Auth API responses for OAuth Device Authorization Flow.
 */
data class TorBoxAuthResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("data")
    val data: AuthData?
) {
    data class AuthData(
        @SerializedName("device_code")
        val deviceCode: String,
        @SerializedName("user_code")
        val userCode: String,
        @SerializedName("verification_url")
        val verificationUrl: String,
        @SerializedName("expires_in")
        val expiresIn: Int,
        @SerializedName("interval")
        val interval: Int
    )
}
