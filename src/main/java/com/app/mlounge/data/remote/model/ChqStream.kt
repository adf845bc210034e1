/*
 * Models a stream source as providers return it. The torrent fields are read from snake_case JSON,
 * and the defaults serve code that builds sources directly.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One playable source found by a provider. Torrent sources carry an info hash (and file index)
 * instead of a direct link; [hash] is the key that keeps one source from being listed twice.
 */
data class ChqStream(
    val name: String,
    val url: String,
    val quality: String? = null,
    val type: String = "",
    @SerializedName("stream_type") val streamType: String? = null,
    val headers: Map<String, String>? = null,
    val size: String? = null,
    @SerializedName("info_hash") val infoHash: String? = null,
    @SerializedName("file_idx") val fileIdx: Int? = null,
    val seeders: Int? = null,
    val source: String? = null,
    val resolution: Int? = null,
    @SerializedName("is_torrent") val isTorrent: Boolean? = null
) {
    /**
     * Torrent sources key on hash and file index, with a missing index read as 0, so the same hash
     * with fileIdx null and with fileIdx 0 collide. Direct sources key on their url.
     */
    val hash: String get() = infoHash?.let { "$it:${fileIdx ?: 0}" } ?: url
}
