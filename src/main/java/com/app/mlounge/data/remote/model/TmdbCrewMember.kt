/*
 * Holds one TMDB crew credit; profile_path maps to profilePath, and job and department may be
 * null.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class TmdbCrewMember(
    val id: Int,
    val name: String?,
    val job: String?,
    val department: String?,
    @SerializedName("profile_path") val profilePath: String?
)
