/*
 * Holds one anime episode; episodeId and number are required, while title may be missing.
 */
package com.app.mlounge.data.remote.model

data class HiAnimeEpisode(
    val episodeId: String,
    val title: String?,
    val number: Int
)
