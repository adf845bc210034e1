/*
 * Gson reads a sync call's reply into this; TraktSyncManager's push discards it.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

/** Counts of what a sync call added, deleted or found already there. */
data class TraktSyncResponse(
    @SerializedName("added") val added: Counts?,
    @SerializedName("deleted") val deleted: Counts?,
    @SerializedName("existing") val existing: Counts?
) {
    /**
     * Any of the three blocks may be absent from a reply, hence the nullable Counts.
     */
    data class Counts(
        @SerializedName("movies") val movies: Int,
        @SerializedName("shows") val shows: Int,
        @SerializedName("episodes") val episodes: Int
    )
}
