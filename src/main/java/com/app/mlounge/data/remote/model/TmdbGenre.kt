/*
 * Pairs a TMDB genre id with its name; both are required fields.
 */
package com.app.mlounge.data.remote.model

data class TmdbGenre(val id: Int, val name: String)
