/*
 * Holds the Premiumize account/info reply as Gson parses it. Every field may be null when the
 * server leaves it out, and isSuccess compares status with "success" exactly.
 */
package com.app.mlounge.data.remote.debrid

import com.google.gson.annotations.SerializedName

/** Reply of account/info; premiumUntil is a Unix time in seconds. */
data class PremiumizeUserInfo(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("premium_until") val premiumUntil: Long?,
    @SerializedName("limit_used") val limitUsed: Double?,
    @SerializedName("space_used") val spaceUsed: Double?
) {
    val isSuccess: Boolean get() = status == "success"
}
