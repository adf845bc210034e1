/*
 * Holds an anime's basic info; only id is required, and the rest may be missing.
 */
package com.app.mlounge.data.remote.model

data class HiAnimeInfo(
    val id: String,
    val name: String?,
    val poster: String?,
    val description: String?
)
