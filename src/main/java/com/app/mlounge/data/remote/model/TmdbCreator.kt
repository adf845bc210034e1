/*
 * Describes one creator by id and name, with profilePath read from the profile_path key.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbCreator(
    val id: Int,
    val name: String?,
    @SerializedName("profile_path") val profilePath: String?
)
