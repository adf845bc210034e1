/*
 * Gson body that revokes a token, sent with the app's client id and secret.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

data class TraktRevokeRequest(
    @SerializedName("token") val token: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String
)
