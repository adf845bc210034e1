/*
 * Forwards the sources screen's non-null Int ids into a launcher that takes them as nullable.
 */
package com.app.mlounge.ui

/** The sources screen's play action: hands every argument on to the player launcher. */
class PlaybackRelay(
    val onPlay: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>
) : Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit> {
    override fun invoke(url: String, title: String, headers: Map<String, String>?, streamType: String?, tmdbId: Int, season: Int, episode: Int) {
        // Arguments go through in the same order and unchanged; nothing is defaulted.
        onPlay(url, title, headers, streamType, tmdbId, season, episode)
    }
}
