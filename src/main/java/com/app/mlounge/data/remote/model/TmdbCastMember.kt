/*
 * Describes one cast member; Gson fills profilePath from the profile_path JSON key, and order may
 * be null.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbCastMember(
    val id: Int,
    val name: String?,
    val character: String?,
    @SerializedName("profile_path") val profilePath: String?,
    val order: Int?
)
