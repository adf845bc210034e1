/*
 * Holds the Real-Debrid OAuth token reply. expiresIn is in seconds, which save turns into an
 * absolute expiry in milliseconds, and refreshToken may be absent.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class RealDebridToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("refresh_token") val refreshToken: String?
)
