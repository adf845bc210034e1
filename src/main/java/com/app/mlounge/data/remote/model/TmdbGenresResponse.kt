/*
 * Wraps the TMDB genre list; a missing list arrives as null, not empty.
 */
package com.app.mlounge.data.remote.model

data class TmdbGenresResponse(val genres: List<TmdbGenre>?)
