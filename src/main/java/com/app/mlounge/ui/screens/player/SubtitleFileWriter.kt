package com.app.mlounge.ui.screens.player

import android.content.Context
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the text as UTF-8 to one fixed cache file, overwriting earlier contents, and returns that
 * file.
 */
fun writeSubtitleFile(context: Context, text: String): File {
    val cacheFile = File(context.cacheDir, "sub_offset.srt")
    FileOutputStream(cacheFile).use { it.write(text.toByteArray()) }
    return cacheFile
}
