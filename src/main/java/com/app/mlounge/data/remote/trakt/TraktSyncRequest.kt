/*
 * Gson body for the add/remove calls. TraktSyncManager fills only the tmdb id and sets exactly one
 * of movies or shows. TraktWatchlistItem reuses Item to read replies.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** Body of the history and watchlist add/remove calls: the titles, named by their ids. */
data class TraktSyncRequest(
    @SerializedName("movies") val movies: List<Item>? = null,
    @SerializedName("shows") val shows: List<Item>? = null
) {
    data class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("year") val year: Int? = null,
        @SerializedName("ids") val ids: Ids
    )

    data class Ids(
        @SerializedName("trakt") val trakt: Int? = null,
        @SerializedName("tmdb") val tmdb: Int? = null,
        @SerializedName("imdb") val imdb: String? = null
    )
}
