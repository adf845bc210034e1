/*
 * Binds a download row and its view model into a click action that cancels or retries the download
 * through viewModel.downloadManager. Cancel stops the row's live job, removes it from the jobs map
 * and then runs cancelDownload. Retry hands the stored entry back to the manager.
 */
package com.app.mlounge.ui.screens.downloads

import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.download.cancelDownload
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import kotlinx.coroutines.launch

/**
 * Variant 0 cancels an active download, and any other variant retries it.
 */
class DownloadCancelRetryAction(
    private val viewModel: DownloadsViewModel,
    private val entry: DownloadEntity,
    private val variant: Int
) : () -> Unit {
    override fun invoke() { when (variant) {
        0 -> { run { cancel() } }
        else -> { run { retry() } }
    } }
    private fun cancel() {
        val id = entry.id
        val manager = viewModel.downloadManager
        val jobs = manager.jobs
        val job = jobs[id]
        // A missing job is skipped. The entry is also dropped from jobs before the cancel
        // coroutine starts.
        job?.cancel()
        jobs.remove(id)
        // Runs on manager.scope once the job has been cancelled and removed from jobs.
        manager.scope.launch { cancelDownload(manager, id) }
    }
    private fun retry() {
        val manager = viewModel.downloadManager
        // Retrying queues the row again; the jobs map gets its new job when it starts.
        manager.scope.launch { manager.retry(entry) }
    }
}
