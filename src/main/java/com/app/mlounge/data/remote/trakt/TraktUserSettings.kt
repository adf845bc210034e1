/*
 * Gson model of the users/settings reply; every field is nullable, so a missing block or value
 * reads as null.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** Reply of users/settings: the profile shown on the Services screen and the account settings. */
data class TraktUserSettings(
    @SerializedName("user") val user: User?,
    @SerializedName("account") val account: TraktAccount?
) {
    /**
     * joinedAt stays the text Trakt sends; nothing here parses it.
     */
    data class User(
        @SerializedName("username") val username: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("vip") val vip: Boolean?,
        @SerializedName("vip_ep") val vipEp: Boolean?,
        @SerializedName("joined_at") val joinedAt: String?
    )
}
