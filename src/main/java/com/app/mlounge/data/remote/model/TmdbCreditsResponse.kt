/*
 * Collects the TmdbCastMember and TmdbCrewMember lists for one id, and both lists are declared
 * non-nullable.
 */
package com.app.mlounge.data.remote.model

data class TmdbCreditsResponse(
    val id: Int,
    val cast: List<TmdbCastMember>,
    val crew: List<TmdbCrewMember>
)
