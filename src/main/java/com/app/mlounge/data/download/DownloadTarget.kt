/*
 * Pairs a destination path with an opener lambda; openOutputStream() runs that lambda again on
 * every call.
 */
package com.app.mlounge.data.download

import java.io.OutputStream

/** Where one download is written: a file path or a document URI, and how to open it for writing. */
class DownloadTarget(
    val path: String,
    private val open: () -> OutputStream,
) {
    fun openOutputStream(): OutputStream = open()
}
