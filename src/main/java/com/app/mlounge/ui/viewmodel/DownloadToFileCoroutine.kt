/*
 * Streams an HTTP response body into a file in buffer-sized chunks and publishes the fraction
 * written so far to the view model's download progress.
 */
package com.app.mlounge.ui.viewmodel

import okhttp3.ResponseBody
import java.io.File

private inline fun ResponseBody.downloadToFile(dest: File, vm: RomLibraryViewModel) {
    val totalBytes = contentLength()
    var downloaded = 0L
    source().inputStream().use { input ->
        dest.outputStream().use { output ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                downloaded += bytesRead
                // contentLength is -1 when the size is unknown, so progress stays unchanged and
                // there is no division by zero.
                if (totalBytes > 0) {
                    vm._downloadProgress.value = downloaded.toFloat() / totalBytes
                }
            }
        }
    }
}
