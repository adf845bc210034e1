/*
 * Holds one TMDB person's details; all text fields may be missing, and birthday stays an unparsed
 * string.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbPersonDetail(
    val id: Int,
    val name: String?,
    @SerializedName("profile_path") val profilePath: String?,
    val biography: String?,
    val birthday: String?,
    @SerializedName("place_of_birth") val placeOfBirth: String?,
    @SerializedName("known_for_department") val knownForDepartment: String?
)
