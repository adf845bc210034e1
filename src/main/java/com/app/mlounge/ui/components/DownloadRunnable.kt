/*
 * Streams an HTTP response into a fixed file under the app's cache, blocking its thread
 * throughout; the three callbacks run on that same thread.
 */
package com.app.mlounge.ui.components

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the update APK at [url] into the cache directory, reporting progress from 0 to 1 to
 * [onProgress], then hands the file to [onDone]; any failure goes to [onError] as a message.
 */
class DownloadRunnable(
    private val url: String,
    private val context: Context,
    private val onProgress: (Any?) -> Any?,
    private val onDone: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) : Runnable {
    override fun run() {
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 30000
            // Any status outside 200 to 299, e.g. 404, becomes an IOException whose message "HTTP
            // 404" reaches onError.
            if (conn.responseCode !in 200..299) throw java.io.IOException("HTTP " + conn.responseCode)
            // This is -1 when the server sends no length, and progress then stays silent until the
            // final 1.
            val total = conn.contentLengthLong
            // The name never changes, so each run overwrites the previous file.
            val file = File(context.cacheDir, "update.apk")
            conn.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // For example 4,194,304 bytes done of 16,777,216 gives 0.25.
                        if (total > 0) onProgress(done.toFloat() / total)
                    }
                }
            }
            conn.disconnect()
            onProgress(1f)
            onDone(file)
        } catch (e: Exception) {
            // A failure with a null message falls back to the fixed text.
            onError(e.message ?: "Download failed")
        }
    }
}
