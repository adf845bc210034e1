/*
 * Holds one rating with its country code, which Gson reads from the iso_3166_1 key; rating may be
 * null.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbContentRating(
    @SerializedName("iso_3166_1") val countryCode: String,
    val rating: String?
)
