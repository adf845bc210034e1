package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** The client id and secret the device receives once the user has approved the code. */
data class RealDebridCredentials(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String
)
