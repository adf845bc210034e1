/*
 * Lets movies and shows share one type through their TMDB id.
 */
package com.app.mlounge.data.remote.model

/** A movie or a show in a TMDB result list; search keeps both kinds by their id. */
interface TmdbMedia {
    val id: Int
}
