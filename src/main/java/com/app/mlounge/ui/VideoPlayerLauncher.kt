package com.app.mlounge.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.navigation.NavController

// Plays a stream in the external player whose package is held in packageState,
// or in the in-app player route when no package is set.
class VideoPlayerLauncher(
    val context: Context,
    val navController: NavController,
    val packageState: State<String?>,
) : Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit> {

    override fun invoke(
        url: String,
        title: String,
        headers: Map<String, String>?,
        streamType: String?,
        tmdbId: Int,
        season: Int,
        episode: Int,
    ) {
        val pkg = packageState.value
        // A null, empty or whitespace-only package sends the stream to the in-app player route.
        if (pkg.isNullOrBlank()) {
            // Each header becomes one "name: value" line joined by newlines, and null headers give
            // an empty string. Example: {A=1, B=2} becomes "A: 1\nB: 2".
            val headersStr = headers?.entries?.joinToString("\n") { "${it.key}: ${it.value}" }.orEmpty()
            // Route arguments are URL-encoded so they survive as query parameters.
            val routeUrl = Uri.encode(url)
            // A null streamType is sent as an empty string. The Int arguments need no encoding.
            navController.navigate("player?url=$routeUrl&title=${Uri.encode(title)}&headers=${Uri.encode(headersStr)}&streamType=${Uri.encode(streamType ?: "")}&tmdbId=$tmdbId&season=$season&episode=$episode")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "video/*")
            intent.setPackage(pkg)
            intent.putExtra("title", title)

            // Headers as a Bundle under "extra_headers".
            if (headers != null && headers.isNotEmpty()) {
                val bundle = Bundle()
                for ((k, v) in headers) bundle.putString(k, v)
                intent.putExtra("extra_headers", bundle)
            }
            // Headers also as "name: value" strings in a "headers" String[] array.
            if (headers != null && headers.isNotEmpty()) {
                val headersArray = headers.entries.map { "${it.key}: ${it.value}" }.toTypedArray()
                intent.putExtra("headers", headersArray)
            }
            // This flag is needed when context is not an Activity, because such a context can only
            // start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // If the chosen package cannot be started, a chooser is tried without the package and
            // without headers. If that fails too, only a toast is shown.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Fallback: generic chooser
                try {
                    val chooserIntent = Intent(Intent.ACTION_VIEW)
                    chooserIntent.setDataAndType(Uri.parse(url), "video/*")
                    chooserIntent.putExtra("title", title)
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(Intent.createChooser(chooserIntent, "Play with..."))
                } catch (fallbackError: Exception) {
                    Toast.makeText(context, "No video player found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
