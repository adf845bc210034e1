/*
 * Holds Trakt's last-activity times for movies, shows and episodes. Each Activity holds two times,
 * and all of them are nullable, unparsed strings.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** When the account's history and watchlist last changed (ISO-8601 times). */
data class TraktLastActivities(
    @SerializedName("all") val all: String?,
    @SerializedName("movies") val movies: Activity?,
    @SerializedName("shows") val shows: Activity?,
    @SerializedName("episodes") val episodes: Activity?
) {
    /**
     * Either time may be null when the server leaves it out.
     */
    data class Activity(
        @SerializedName("watched_at") val watchedAt: String?,
        @SerializedName("watchlisted_at") val watchlistedAt: String?
    )
}
