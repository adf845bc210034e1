package com.app.mlounge.ui

/**
 * The sources screen's play action: hands a play event (url, title, headers, stream type, TMDB id,
 * content type, season, episode) to the player launcher, which needs no content type.
 */
class PlaybackRelay(
    val onPlay: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>
) : Function8<String, String, Map<String, String>?, String?, Int, String, Int, Int, Unit> {
    override fun invoke(url: String, title: String, headers: Map<String, String>?, streamType: String?, tmdbId: Int, contentType: String, season: Int, episode: Int) {
        onPlay(url, title, headers, streamType, tmdbId, season, episode)
    }
}
