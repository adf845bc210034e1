package com.app.mlounge.data.download

/** Cancels a download from the list: its row and its partial file go. The caller cancels the job. */
suspend fun cancelDownload(manager: DownloadManager, id: Long) = manager.remove(id)

/** Deletes a download: its row and its file. */
suspend fun deleteDownload(manager: DownloadManager, id: Long) = manager.remove(id)

/** Removes a download whose job the caller has cancelled: its row and its file. */
suspend fun removeDownload(manager: DownloadManager, id: Long) = manager.remove(id)
