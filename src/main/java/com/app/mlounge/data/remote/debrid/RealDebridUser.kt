package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of /user; premium is the premium time left in seconds, expiration an ISO-8601 time. */
data class RealDebridUser(
    @SerializedName("id") val id: Long,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("points") val points: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("premium") val premium: Int,
    @SerializedName("expiration") val expiration: String?
)
