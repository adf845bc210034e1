package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Start of the device sign-in: the user enters userCode at verificationUrl; interval is in seconds. */
data class RealDebridDeviceCode(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_url") val verificationUrl: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("interval") val interval: Int
)
