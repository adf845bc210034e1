package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.datasource.l
import androidx.media3.datasource.n
import androidx.media3.exoplayer.B
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.LinkedHashMap

suspend fun loadStreamSource(
    url: String,
    streamType: String,
    headers: LinkedHashMap<String, String>?,
    tmdbId: Int,
    season: Int,
    episode: Int,
    context: Context,
    dataSourceState: MutableState<l?>,
    player: ExoPlayer,
    hlsState: MutableState<Boolean>,
) {
    // A blocking network probe, so it runs on the IO dispatcher.
    val (resolvedUrl, serverMime) = withContext(Dispatchers.IO) { probeContentType(url) }

    debugLog("Original URL: $url")
    debugLog("Resolved URL: $resolvedUrl")
    debugLog("Content-Type: $serverMime")
    debugLog("Stream Type: $streamType")
    debugLog("Headers: $headers")
    debugLog("TMDB ID: $tmdbId, Season: $season, Episode: $episode")

    val httpFactory = n()
    httpFactory.d = true
    // Null headers leave the request properties untouched.
    if (headers != null) {
        // Replace the default request properties with the given headers
        val requestProperties = httpFactory.a
        synchronized(requestProperties) {
            requestProperties.q = null
            (requestProperties.p_2 as HashMap<String, String>).clear()
            (requestProperties.p_2 as HashMap<String, String>).putAll(headers)
        }
    }
    val dsFactory = l(context, httpFactory)
    // Stored so subtitle loading later reuses the same factory.
    dataSourceState.value = dsFactory

    val hlsMimeTypes = listOf(
        "application/vnd.apple.mpegurl",
        "application/x-mpegurl",
        "audio/mpegurl",
    )
    // Any single hint suffices; the original url matches "hls" anywhere, broader than the "/hls"
    // check on resolvedUrl.
    val looksLikeHls = streamType.equals("hls", ignoreCase = true) ||
        resolvedUrl.contains(".m3u8") || resolvedUrl.contains("/hls") ||
        url.contains(".m3u8") || url.contains("hls") ||
        hlsMimeTypes.any { serverMime.contains(it, ignoreCase = true) }

    debugLog("Using HLS: $looksLikeHls")
    hlsState.value = looksLikeHls

    // The original url is loaded; resolvedUrl only informs the HLS decision.
    val mediaSource = buildMediaSource(url, looksLikeHls, dsFactory, null)
    (player as B).S(mediaSource)
    (player as B).O()
    (player as B).U(true)
}
