/*
 * Builds the ExoPlayer media source for one stream, with at most one external subtitle attached to
 * it. The stream URL becomes the item's URI, and the HLS flag overrides whatever type the URL
 * itself suggests. A subtitle gets a MIME type from its path's extension and becomes the item's
 * only subtitle configuration, marked as the default track. debugLog writes debug-level logcat
 * lines under one fixed tag.
 */
package com.app.mlounge.ui.screens.player

import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/** A line of the in-app player's debug log (logcat tag "Player"). */
fun debugLog(message: String) {
    Log.d("Player", message)
}

/**
 * The media source for [url], read through [dataSourceFactory]: HLS when [isHls], else whatever
 * the URL holds. With [subtitle], its file or URL is side-loaded as the default text track.
 */
fun buildMediaSource(url: String, isHls: Boolean, dataSourceFactory: DataSource.Factory, subtitle: SubtitleItem?): MediaSource {
    val item = MediaItem.Builder().setUri(url)
    // An explicit MIME type makes the factory build an HLS source even when the URL has no .m3u8
    // extension to infer it from.
    if (isHls) item.setMimeType(MimeTypes.APPLICATION_M3U8)
    if (subtitle != null) {
        // The query string is dropped and case is ignored, so "Subs.VTT?t=1" gives "subs.vtt" and
        // is read as WebVTT.
        val path = subtitle.url.substringBefore('?').lowercase()
        val mime = when {
            path.endsWith(".vtt") -> MimeTypes.TEXT_VTT
            // Any other ending, or no extension at all, is treated as SubRip.
            path.endsWith(".ass") || path.endsWith(".ssa") -> MimeTypes.TEXT_SSA
            else -> MimeTypes.APPLICATION_SUBRIP
        }
        item.setSubtitleConfigurations(
            listOf(
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
                    .setMimeType(mime)
                    .setLanguage(subtitle.lang)
                    .setLabel(subtitle.label)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()
            )
        )
    }
    // The factory builds from the finished item, so the subtitle configuration must be set on the
    // builder before build().
    return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(item.build())
}
