/*
 * Finds where a URL ends up and what Content-Type it reports by following up to ten redirects by
 * hand with HEAD requests. When neither the final address nor that type points to an HLS playlist,
 * sniffHlsBody makes one small ranged GET and checks the body's first line. Network and parsing
 * failures become an empty type or a null sniff result rather than an exception. Both functions
 * block on network I/O, so callers run them off the main thread, as loadStreamSource does on
 * Dispatchers.IO.
 */
package com.app.mlounge.ui.screens.player

fun probeContentType(url: String): Pair<String, String> {
    var resolvedUrl = url
    var contentType = ""
    var hops = 0

    // Follow up to 10 redirects by hand with HEAD requests
    while (hops < 10) {
        // A malformed URL, or one whose connection is not HTTP so the cast fails, ends probing
        // with an empty type.
        val conn = try {
            (java.net.URL(resolvedUrl).openConnection() as java.net.HttpURLConnection)
        } catch (_: Exception) {
            contentType = ""
            break
        }
        // Automatic redirects are off so that each Location header can be read and resolvedUrl
        // tracks the final address.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "HEAD"
        conn.connectTimeout = 5000
        conn.readTimeout = 5000

        var nextUrl: String? = null
        var stop = false

        try {
            conn.connect()
            val code = conn.responseCode
            when (code) {
                in 300..399 -> {
                    val location = conn.getHeaderField("Location")
                    if (location == null) {
                        contentType = ""
                        stop = true
                    } else if (location.startsWith("http")) {
                        nextUrl = location
                    } else {
                        nextUrl = java.net.URL(
                            java.net.URL(resolvedUrl), location,
                        ).toString()
                    }
                }
                else -> {
                    // Any status outside 300..399, error codes included, ends the loop and keeps
                    // whatever Content-Type header came back.
                    contentType = conn.contentType ?: ""
                    stop = true
                }
            }
        } catch (_: Exception) {
            contentType = ""
            stop = true
        } finally {
            conn.disconnect()
        }

        if (stop) break
        // stop is false only after a 3xx response with a Location, and both of those branches set
        // nextUrl.
        resolvedUrl = nextUrl!!
        hops++
    }

    val hlsContentTypes = listOf(
        "application/vnd.apple.mpegurl",
        "application/x-mpegurl",
        "audio/mpegurl",
    )
    // Only the final URL is checked here, not the one first passed in.
    val urlHint = resolvedUrl.contains(".m3u8") || resolvedUrl.contains("/hls")
    val typeHint = hlsContentTypes.any { contentType.contains(it, ignoreCase = true) }
    if (!urlHint && !typeHint) {
        // A non-null sniff result replaces the probed pair; a null one falls through to it.
        sniffHlsBody(resolvedUrl, hlsContentTypes)?.let { return it }
    }
    return Pair(resolvedUrl, contentType)
}

// Fetches the first bytes of the stream to detect an HLS playlist
private fun sniffHlsBody(url: String, hlsContentTypes: List<String>): Pair<String, String>? {
    var conn: java.net.HttpURLConnection? = null
    return try {
        conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        // Redirects are followed here, yet a match still returns the URL that was passed in.
        conn.instanceFollowRedirects = true
        conn.requestMethod = "GET"
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        // Asks for bytes 0 to 64; a server that ignores Range sends the whole body, of which only
        // the first line is read.
        conn.setRequestProperty("Range", "bytes=0-64")
        conn.connect()
        val sniffedType = conn.contentType ?: ""
        if (hlsContentTypes.any { sniffedType.contains(it, ignoreCase = true) }) {
            Pair(url, sniffedType)
        } else {
            val firstLine = conn.inputStream.bufferedReader().use { reader ->
                reader.readLine() ?: ""
            }
            val trimmed = firstLine.trimStart()
            // Leading spaces are trimmed, so a line of two spaces then #EXTM3U still counts and is
            // reported with the standard HLS type.
            if (trimmed.startsWith("#EXTM3U")) {
                Pair(url, "application/vnd.apple.mpegurl")
            } else {
                null
            }
        }
    } catch (_: Exception) {
        null
    } finally {
        conn?.disconnect()
    }
}
