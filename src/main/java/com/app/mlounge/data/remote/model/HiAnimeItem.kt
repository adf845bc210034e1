/*
 * Holds one anime search result; the JSON field name is exposed as displayName.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class HiAnimeItem(
    val id: String,
    @SerializedName("name") val displayName: String?,
    val poster: String?,
    val type: String?
)
