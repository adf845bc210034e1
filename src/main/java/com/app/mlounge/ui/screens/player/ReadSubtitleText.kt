/*
 * Reads a subtitle's whole text as one string, either from a device file through the content
 * resolver or from its URL. The item's isLocal flag chooses the path.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import android.net.Uri
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

// ── Load and read subtitle file content ──────────────────────────────────────
suspend fun readSubtitleText(source: SubtitleItem, context: Context): String? {
    // Any failure, such as a bad URL or an unreadable stream, returns null instead of throwing.
    return try {
        if (source.isLocal) {
            val stream = context.contentResolver.openInputStream(Uri.parse(source.url))
            // A null stream from the resolver also returns null.
            stream?.use { BufferedReader(InputStreamReader(it, Charsets.UTF_8)).readText() }
        } else {
            // Remote text is always decoded as UTF-8.
            URL(source.url).openStream().use { String(it.readBytes(), Charsets.UTF_8) }
        }
    } catch (e: Exception) { null }
}
