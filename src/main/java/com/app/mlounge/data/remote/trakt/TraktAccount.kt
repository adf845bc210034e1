/*
 * Gson-mapped account timezone and cover image; either may be null.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

data class TraktAccount(
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("cover_image") val coverImage: String?
)
