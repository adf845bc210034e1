/*
 * Describes one subtitle track as Gson maps it from JSON, renaming hearing_impaired, with a
 * default for each field so every constructor argument is optional.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class WyzieSubtitle(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String = "",
    @SerializedName("flagUrl") val flagUrl: String? = null,
    @SerializedName("lang") val lang: String = "en",
    @SerializedName("label") val label: String = "",
    @SerializedName("hearing_impaired") val hearingImpaired: Boolean = false,
    @SerializedName("display") val display: String? = null
)
