/*
 * Gson body of a token refresh: the refresh token and client credentials, with the out-of-band
 * redirect URI and the "refresh_token" grant filled in by default.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

data class TraktRefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("redirect_uri") val redirectUri: String = "urn:ietf:wg:oauth:2.0:oob",
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
