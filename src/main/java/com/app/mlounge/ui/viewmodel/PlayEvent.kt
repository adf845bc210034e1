/*
 * Carries what starting playback needs: URL, title, optional headers and episode identity.
 */
package com.app.mlounge.ui.viewmodel

data class PlayEvent(
    val url: String,
    val title: String,
    val headers: Map<String, String>?,
    val streamType: String?,
    val tmdbId: Int,
    val contentType: String,
    val season: Int,
    val episode: Int
)
