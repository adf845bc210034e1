package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** Body of a device-token poll: the device code and the app's credentials. */
data class TraktDeviceTokenRequest(
    @SerializedName("code") val code: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String
)
