/*
 * Keeps running jobs in a concurrent map keyed by row id, which DownloadJob clears through
 * activeJobs as it ends. Pending rows are started under a mutex, so two callers never fill the
 * same free slot. download and retry write a pending row and then try to start it; onJobFinished
 * does the same when a slot frees. resolveTarget and remove both read the download-location
 * preference, which is either a folder path or a content URI. Both fall back to defaultLocation
 * when the preference is blank.
 */
package com.app.mlounge.data.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.app.mlounge.data.local.dao.CancelOrDeleteTask
import com.app.mlounge.data.local.dao.DownloadDao
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.local.prefs.PreferencesStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Downloads streams to storage in the background. Each download is a row in the downloads table;
 * rows wait as "pending" until one of [MAX_CONCURRENT] slots is free, and a [DownloadJob] then
 * writes the file and the row's progress. Its scope lives as long as the app, so downloads go on
 * when a screen's view model is cleared.
 */
class DownloadManager(
    private val context: Context,
    val dao: DownloadDao,
    val client: okhttp3.OkHttpClient,
    private val prefs: PreferencesStore,
) {
    /**
     * SupervisorJob keeps one failed download from cancelling the others, and the IO dispatcher
     * carries the blocking network and file work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The running job of each download, by row id. */
    val jobs: MutableMap<Long, Job> = ConcurrentHashMap()
    /**
     * Another name for jobs; both refer to the same map.
     */
    val activeJobs: MutableMap<Long, Job> get() = jobs

    /** Used when no download location is chosen in the settings. */
    val defaultLocation: String =
        (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")).absolutePath

    val downloadsFlow: Flow<List<DownloadEntity>> = dao.getAllDownloads()

    private val startLock = Mutex()
    private var lastId = 0L

    /** Adds a pending download; headers are kept as one "name=value" line each. */
    suspend fun download(
        headers: Map<String, String>?,
        fileName: String,
        url: String,
        title: String,
        contentType: String,
        contentId: String,
        quality: String?,
        size: String?,
        tmdbId: Int,
        season: Int,
        episode: Int,
    ) {
        val now = System.currentTimeMillis()
        // Ids come from the clock but always increase. Two downloads in the same millisecond 1000
        // get 1000 and 1001. The lock makes the read and update of lastId one step.
        val id = synchronized(this) { maxOf(now, lastId + 1).also { lastId = it } }
        val entity = DownloadEntity(
            id, url, fileName, title, contentType, contentId, null, quality, size, "pending", 0, 0, 0, null,
            headers?.entries?.joinToString("\n") { "${it.key}=${it.value}" }, now, null, tmdbId, season, episode, null,
        )
        // The row must be in the table before startPending reads it.
        dao.insert(entity)
        startPending()
    }

    /** Queues a failed or cancelled download again from the start. */
    suspend fun retry(item: DownloadEntity) {
        // Keeps the id and the rest of the row, clearing only status, progress, bytes and the
        // failure reason.
        dao.insert(item.copy(status = "pending", progress = 0, downloadedBytes = 0, failureReason = null))
        startPending()
    }

    /** Called by a job as it ends: its slot goes to the next pending download. */
    fun onJobFinished() {
        // startPending suspends, so this non-suspending callback launches it on the manager's
        // scope instead of calling it directly.
        scope.launch { startPending() }
    }

    private suspend fun startPending() = startLock.withLock {
        // Counts only jobs that are still active. With MAX_CONCURRENT at 2 and one active job,
        // free is 1 and at most one row starts.
        var free = MAX_CONCURRENT - jobs.values.count { it.isActive }
        // Takes the current snapshot of the table and starts the oldest pending rows first. A row
        // whose id already has an entry in jobs is not started again.
        for (item in downloadsFlow.first().filter { it.status == "pending" && jobs[it.id] == null }.sortedBy { it.addedAt }) {
            // This is a post-decrement. With free at 1, the first row passes (1 > 0) and the
            // second stops the loop (0 <= 0).
            if (free-- <= 0) break
            // The job receives its own coroutine scope so it can check for cancellation between
            // reads.
            jobs[item.id] = scope.launch { DownloadJob(this@DownloadManager, item.id).execute(this) }
        }
    }

    /** The file for [fileName] in the chosen location: a folder path or a document-tree URI. */
    suspend fun resolveTarget(fileName: String): DownloadTarget {
        val location = location()
        if (location.startsWith("content://")) {
            val tree = DocumentFile.fromTreeUri(context, Uri.parse(location)) ?: throw IOException("No access to $location")
            // An existing file with that name is reused, and "wt" truncates it, so a retry writes
            // from the start.
            val doc = tree.findFile(fileName) ?: tree.createFile("video/mp4", fileName)
                ?: throw IOException("Cannot create $fileName")
            return DownloadTarget(doc.uri.toString()) {
                context.contentResolver.openOutputStream(doc.uri, "wt") ?: throw IOException("Cannot write $fileName")
            }
        }
        val file = File(location, fileName)
        // A folder that cannot be created shows up as an error when the stream is opened.
        file.parentFile?.mkdirs()
        // The stream opens only when the job calls openOutputStream, which it does after the
        // response has succeeded.
        return DownloadTarget(file.absolutePath) { FileOutputStream(file) }
    }

    /** Deletes a download's row and its file, whole or partial. */
    internal suspend fun remove(id: Long) {
        // A row that is already gone ends the call here, and no file is touched.
        val item = dao.getDownloadById(id) ?: return
        androidx.room.CoroutinesRoom.execute(dao.database, true, CancelOrDeleteTask(dao, id, 1))
        // Without a stored path, the file is looked up by name in the current location, so a
        // partial file can still be found.
        val path = item.filePath ?: location().let { location ->
            if (location.startsWith("content://")) {
                DocumentFile.fromTreeUri(context, Uri.parse(location))?.findFile(item.fileName)?.uri?.toString()
            } else {
                File(location, item.fileName).absolutePath
            }
        } ?: return
        try {
            if (path.startsWith("content://")) {
                DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(path))
            } else {
                File(path).delete()
            }
        } catch (e: Exception) { }
    }

    /**
     * A blank preference falls back to defaultLocation.
     */
    private suspend fun location(): String = prefs.downloadLocation.first().ifBlank { defaultLocation }

    companion object {
        const val MAX_CONCURRENT = 2
    }
}
