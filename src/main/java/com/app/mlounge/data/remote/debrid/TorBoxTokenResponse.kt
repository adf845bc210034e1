/*
 * Gson model of the token response; TokenData accepts the token under either of two JSON keys.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

data class TorBoxTokenResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("data")
    val data: TokenData?
) {
    /**
     * Both keys are nullable, so effectiveToken is null only when the response carries neither.
     */
    data class TokenData(
        @SerializedName("token")
        val token: String?,
        @SerializedName("access_token")
        val accessToken: String?
    ) {
         // Prefers "token" and falls back to "access_token"
         val effectiveToken: String? get() = token ?: accessToken
    }
}
