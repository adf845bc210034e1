/*
 * Runs one download from its row to a finished file. It marks the row downloading, requests the
 * URL with the stored headers, and copies the body into the target the manager resolves, writing
 * progress to the row after each buffer. Once inside the try block, every outcome ends in a row
 * state: completed, failed with a readable reason, or cancelled. The finally block then removes
 * the job from the manager's map and asks the manager to start the next pending download. The
 * scope passed in is only read to see whether the job is still active.
 */
package com.app.mlounge.data.download

import android.util.Log
import com.app.mlounge.data.local.dao.CancelOrDeleteTask
import com.app.mlounge.data.local.dao.DownloadWriteTask
import com.app.mlounge.data.local.dao.MarkDownloadingTask
import com.app.mlounge.data.local.dao.MarkFailedTask
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import okhttp3.Request
import okhttp3.Response

class DownloadJob(
    private val manager: DownloadManager,
    private val itemId: Long,
) {
    suspend fun execute(scope: CoroutineScope) {
        val dao = manager.dao
        // This read happens before the try block, so a missing row returns here without reaching
        // the cleanup in finally.
        val item = dao.getDownloadById(itemId) ?: return
        var response: Response? = null
        try {
            // The row is shown as downloading, with progress and bytes at 0, before any network
            // work starts.
            androidx.room.CoroutinesRoom.execute(dao.database, true, MarkDownloadingTask(dao,0,0,itemId))

            // An IOException thrown here, such as no access to the chosen location, reaches the
            // catch below and is reported through its IOException branch with its message.
            val target = manager.resolveTarget(item.fileName)

            val request = Request.Builder()
                .url(item.url)
                .apply {
                    // Stored headers are one "name=value" pair per line
                    item.headers?.split("\n")?.forEach { header ->
                        val parts = header.split("=", limit = 2)
                        // Lines without '=' are skipped. limit = 2 keeps any further '=' in the
                        // value.
                        if (parts.size == 2) addHeader(parts[0], parts[1])
                    }
                }
                .build()

            // execute blocks the calling thread until the response headers arrive; the manager
            // runs jobs on its IO scope.
            response = manager.client.newCall(request).execute()
            // Any unsuccessful code fails the row with that code; for example, 404 is stored as
            // "HTTP error 404".
            if (!response.isSuccessful) {
                Log.d("msg","Download failed with HTTP ${response.code}")
                androidx.room.CoroutinesRoom.execute(dao.database, true, MarkFailedTask(dao,"HTTP error ${response.code}",itemId))
                return
            }

            val body = response.body ?: run {
                androidx.room.CoroutinesRoom.execute(dao.database, true, MarkFailedTask(dao,"Empty response body",itemId))
                return
            }

            val totalBytes = body.contentLength()
            // contentLength() is -1 when unknown. Size is then left unchanged and progress stays
            // 0.
            if (totalBytes > 0) {
                // Re-read rather than copying item, so the write keeps the downloading status set
                // above along with any other change made since.
                val updated = dao.getDownloadById(itemId)!!.copy(totalBytes = totalBytes)
                androidx.room.CoroutinesRoom.execute(dao.database, true, DownloadWriteTask(dao,updated,0))
            }

            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var downloaded = 0L
            // Stays true unless the loop stops for cancellation. A read or write error throws
            // instead and never reaches the completion step.
            var success = true
            body.byteStream().use { input ->
                target.openOutputStream().use { output ->
                    while (true) {
                        val bytesRead = input.read(buffer)
                        // read returns -1 only at the end of the body, which is the normal way out
                        // of the loop.
                        if (bytesRead == -1) break

                        // Checked after each read and before the write, so a cancelled job writes
                        // no further bytes, marks its row cancelled and skips markCompleted.
                        if (!scope.isActive) {
                            androidx.room.CoroutinesRoom.execute(dao.database, true, CancelOrDeleteTask(dao,itemId,0))
                            success = false
                            break
                        }

                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        // Progress is capped at 99 so that 100 never comes from the loop. For
                        // example, 4096 of 8192 bytes gives 50, and 8192 of 8192 is held at 99.
                        val progress = if (totalBytes > 0) (downloaded * 100 / totalBytes).toInt() else 0

                        // One database write per buffer, holding the capped progress and the
                        // running byte count.
                        androidx.room.CoroutinesRoom.execute(dao.database, true, MarkDownloadingTask(dao,progress.coerceIn(0,99),downloaded,itemId))
                    }
                }
            }

            if (success) {
                // The row reaches completed only here. target.path is a file path or a content URI
                // string, which remove later uses to find and delete the file.
                dao.markCompleted(itemId, target.path, downloaded)
                Log.d("msg","Download completed: ${item.title}")
            }
        } catch (e: CancellationException) {
            // A cancellation thrown from a suspending call lands here and marks the row cancelled,
            // just as the in-loop check does.
            androidx.room.CoroutinesRoom.execute(dao.database, true, CancelOrDeleteTask(dao,itemId,0))
            Log.d("msg","Download cancelled: ${item.title}")
        } catch (e: Exception) {
            Log.d("msg","Download error: ${e.message}")
            // Matching is case-insensitive. An IOException whose message contains "ENOSPC" gives
            // the storage message, while one reading "Connection reset" falls through to "Network
            // error: Connection reset".
            val friendly = when {
                // The storage check and the specific IOException subclasses must precede the
                // generic IOException branch, which would otherwise catch them all.
                e is IOException && (e.message?.contains("No space", true) == true
                        || e.message?.contains("ENOSPC", true) == true) -> "Not enough storage space"
                e is UnknownHostException -> "No internet connection"
                e is SocketTimeoutException -> "Connection timed out"
                e is ConnectException -> "Could not connect to server"
                e is SSLException -> "SSL/TLS error"
                e is IOException -> "Network error: ${e.message}"
                else -> e.message ?: "Unknown error"
            }
            // Written inside the catch, so if this write throws too, the finally block still frees
            // the slot.
            androidx.room.CoroutinesRoom.execute(dao.database, true, MarkFailedTask(dao,friendly,itemId))
        }finally {
            // Runs on every exit from the try block, including the early HTTP-error and empty-body
            // returns and a cancellation, so the response is always closed.
            response?.close()
            // Removing the entry before onJobFinished lets startPending treat this id as not
            // running and count its slot as free.
            manager.activeJobs.remove(itemId)
            manager.onJobFinished()
        }
    }
}
