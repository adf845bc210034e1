/*
 * Turns a torrent info hash into a Premiumize download or stream link, and keeps the account's API
 * key. unrestrictTorrent builds a magnet link and tries the direct-download endpoint first. If
 * that yields nothing, it creates a transfer, which getTransferDownloadLink polls until it
 * finishes; getVideoFromFolder then picks the file. The key is read from PreferencesStore on each
 * call, and validateApiKey and logout write or remove it in the DataStore. Most failures come back
 * as null or false instead of an exception.
 */
package com.app.mlounge.data.remote.debrid

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

class PremiumizeManager(
    private val api: PremiumizeApi,
    private val prefs: PreferencesStore
) {
    companion object {
        private const val TAG = "PremiumizeManager"
    }

    /**
     * Takes only the first value the flow emits, which is the key stored at the moment of the
     * call.
     */
    private suspend fun getApiKey(): String? = prefs.premiumizeApiKey.first()

    suspend fun isLoggedIn(): Boolean = !getApiKey().isNullOrEmpty()

    suspend fun getUserInfo(): PremiumizeUserInfo? {
        // Without a stored key this returns null with no network call; a thrown error or an
        // unsuccessful reply also gives null.
        val key = getApiKey() ?: return null
        return try {
            val info = api.checkApiKey(key)
            if (info.isSuccess) info else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun unrestrictTorrent(infoHash: String, fileIndex: Int? = null): String? {
        val key = getApiKey() ?: return null
        val magnetLink = "magnet:?xt=urn:btih:$infoHash"

        return try {
            // Try direct download first
            val directResponse = api.directDownload(key, magnetLink)
            if (directResponse.isSuccess && !directResponse.content.isNullOrEmpty()) {
                val files = directResponse.content.filter { it.isVideoFile }
                // fileIndex counts only the video files, not all content. An index past the end,
                // such as 3 when there are two videos, falls back to the largest video, with a
                // missing size counted as 0.
                val selected = if (fileIndex != null && fileIndex < files.size) {
                    files[fileIndex]
                } else {
                    // If there are no video files, the largest file of any type is taken.
                    files.maxByOrNull { it.size ?: 0L } ?: directResponse.content.maxByOrNull { it.size ?: 0L }
                }
                // Returns from inside the try even when this yields null, so a selected file
                // without links never reaches the transfer fallback.
                return selected?.link ?: selected?.streamLink
            }

            // Fallback to transfer
            val transfer = api.createTransfer(key, magnetLink)
            // Reached when the direct reply fails or has empty content.
            if (!transfer.isSuccess) return null

            val transferId = transfer.id ?: return null
            getTransferDownloadLink(key, transferId, fileIndex)
        } catch (e: Exception) {
            null
        }
    }

    // Polls the transfer list every 5 seconds, up to 60 times, until the transfer finishes or fails
    private suspend fun getTransferDownloadLink(apiKey: String, transferId: String, fileIndex: Int?): String? {
        var attempts = 0
        while (attempts < 60) {
            try {
                // Errors are swallowed below, so a failed poll costs one attempt and does not end
                // the loop. A transfer missing from the list has a null status and keeps waiting.
                val transfers = api.getTransfers(apiKey).transfers
                val transfer = transfers?.find { it.id == transferId }

                when (transfer?.status) {
                    "finished" -> {
                        val folderId = transfer.folderId
                        // A finished transfer with neither a folderId nor a fileId drops through
                        // to the delay and is polled again.
                        if (folderId != null) {
                            return getVideoFromFolder(apiKey, folderId, fileIndex)
                        }
                        val fileId = transfer.fileId
                        if (fileId != null) {
                            // The fileId is looked up in the folder list fetched without a folder
                            // id.
                            val folderInfo = api.getFolderList(apiKey)
                            val item = folderInfo.content?.find { it.id == fileId }
                            return item?.link ?: item?.streamLink
                        }
                    }
                    "error", "deleted" -> return null
                    else -> { }
                }
            } catch (e: Exception) { }

            delay(5000)
            attempts++
        }
        return null
    }

    private suspend fun getVideoFromFolder(apiKey: String, folderId: String?, fileIndex: Int?): String? {
        val folderInfo = api.getFolderList(apiKey, folderId)
        if (!folderInfo.isSuccess || folderInfo.content.isNullOrEmpty()) return null

        val files = folderInfo.content.filter { it.isVideoFile }
        val selected = if (fileIndex != null && fileIndex < files.size) {
            files[fileIndex]
        } else {
            files.maxByOrNull { it.size ?: 0L }
        }

        // If no video is chosen or it lacks links, the largest file of any type in the folder is
        // used.
        return selected?.link ?: selected?.streamLink
            ?: folderInfo.content.maxByOrNull { it.size ?: 0L }?.let { it.link ?: it.streamLink }
    }

    suspend fun validateApiKey(apiKey: String): PremiumizeUserInfo? {
        return try {
            val info = api.checkApiKey(apiKey)
            if (info.isSuccess) {
                // The key is saved only after the API accepts it.
                prefs.context.dataStore.edit { it[DataStoreProvider.premiumizeApiKey] = apiKey }
                info
            } else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun logout() {
        prefs.context.dataStore.edit { it.remove(DataStoreProvider.premiumizeApiKey) }
    }

    /**
     * Returns true only for a successful reply to the stored key.
     */
    suspend fun refreshSession(): Boolean {
        val key = getApiKey() ?: return false
        return try {
            val info = api.checkApiKey(key)
            if (info.isSuccess) {
                true
            } else {
                // A rejected key, in the reply or as an HTTP error, clears the stored key, so
                // isLoggedIn then returns false.
                logout()
                false
            }
        } catch (e: Exception) {
            // A network failure or a cancelled call leaves the key stored.
            if (e is HttpException) logout()
            false
        }
    }
}
