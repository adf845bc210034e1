/*
 * Holds the TorBox user/me reply; data is nullable, so readers check success and data before using
 * the account fields.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of user/me; the account is in data. */
data class TorBoxUserInfo(
    @SerializedName("success") val success: Boolean,
    @SerializedName("detail") val detail: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: UserData?
) {
    /**
     * premiumExpiresAt stays the server's text, unparsed; plan is a plain number.
     */
    data class UserData(
        @SerializedName("id") val id: Int,
        @SerializedName("email") val email: String?,
        @SerializedName("plan") val plan: Int,
        @SerializedName("premium_expires_at") val premiumExpiresAt: String?
    )
}
