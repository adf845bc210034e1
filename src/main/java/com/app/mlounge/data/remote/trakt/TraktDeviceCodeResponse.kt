/*
 * The user enters userCode at verificationUrl; deviceCode goes to pollDeviceToken, spaced interval
 * seconds apart, until expiresIn seconds pass, as in the OAuth device flow.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

data class TraktDeviceCodeResponse(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_url") val verificationUrl: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("interval") val interval: Int
)
