package com.app.mlounge.data.remote.debrid

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Manages TorBox session: API key validation, link resolution, and logout.
 */
class TorBoxManager(
    private val api: TorBoxApi,
    private val prefs: PreferencesStore,
) {

    // ── Session ─────────────────────────────────────────────────────────────

    suspend fun isLoggedIn(): Boolean {
        // An empty stored key counts as logged out, the same as no key.
        return !prefs.torBoxApiKey.first().isNullOrEmpty()
    }

    suspend fun refreshSession(): Boolean {
        val authHeader = getAuthHeader() ?: return false
        return try {
            val userInfo = api.getUserInfo(authHeader)
            if (userInfo.success) {
                true
            } else {
                // A non-success reply clears the stored key. The catch below does the same for an
                // HTTP error reply only.
                logout()
                false
            }
        } catch (e: Exception) {
            // Session could not be confirmed: a rejection clears the stored credentials, while a
            // network failure or a cancelled call leaves them.
            if (e is HttpException) logout()
            false
        }
    }

    suspend fun logout() {
        prefs.context.dataStore.edit { preferences ->
            preferences.remove(PreferencesStore.TORBOX_API_KEY)
        }
    }

    // ── Link resolution ─────────────────────────────────────────────────────

    /**
     * Resolve a magnet [hash] to a direct streaming URL via TorBox.
     *
     * Optionally pass [fileIndex] to target a specific video file within the
     * torrent (zero-based index among detected video files). If null or out of
     * range, the largest file is chosen automatically.
     *
     * Returns the streaming URL on success, or null on failure.
     */
    suspend fun unrestrictTorrent(hash: String, fileIndex: Int? = null): String? {
        val authHeader = getAuthHeader() ?: return null
        val apiKey = getApiKey() ?: return null
        val magnetUri = "magnet:?xt=urn:btih:$hash"

        return try {
            // 1. Add the magnet to TorBox
            val body = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart("magnet", magnetUri)
                addFormDataPart("seed", "1")
                addFormDataPart("allow_zip", "true")
            }.build()

            // The torrent ID comes from creation or, failing that, from the existing list. If both
            // give nothing, the method returns null.
            val torrentId = try {
                val response = api.createTorrent(authHeader, body)
                // A successful response without data is treated like a failure and falls back to
                // the list lookup.
                if (response.success && response.data != null) {
                    response.data.torrentId
                } else {
                    // Torrent might already exist; try finding it in the list
                    findExistingTorrent(authHeader, hash)
                }
            } catch (e: Exception) {
                // If creation fails, try to find an existing torrent with this hash
                findExistingTorrent(authHeader, hash)
            } ?: return null

            // 2. Get torrent info to find the right file
            getTorrentAndDownload(authHeader, apiKey, torrentId, fileIndex)
        } catch (e: Exception) {
            null
        }
    }

    // ── Account info ─────────────────────────────────────────────────────────

    /**
     * Returns the current user's account information, or null if not logged in.
     */
    suspend fun getUserInfo(): TorBoxUserInfo? {
        val authHeader = getAuthHeader() ?: return null
        return try {
            api.getUserInfo(authHeader).takeIf { it.success && it.data != null }
        } catch (_: Exception) {
            null
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private suspend fun getAuthHeader(): String? {
        val key = getApiKey() ?: return null
        return "Bearer $key"
    }

    private suspend fun getApiKey(): String? {
        return prefs.torBoxApiKey.first()
    }

    private suspend fun findExistingTorrent(
        authHeader: String,
        hash: String,
    ): Int? {
        return try {
            val listResponse = api.getTorrentList(authHeader, true)
            // Hashes are compared case-insensitively, so the lookup matches whatever case the
            // caller passes.
            val normalizedHash = hash.lowercase()
            listResponse.data?.firstOrNull { torrent ->
                torrent.hash?.lowercase() == normalizedHash
            }?.id
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun getTorrentAndDownload(
        authHeader: String,
        apiKey: String,
        torrentId: Int,
        fileIndex: Int?,
    ): String? {
        val torrentInfo = api.getTorrentInfo(authHeader, torrentId, bypassCache = true)
        val data = torrentInfo.data ?: return null
        val files = data.files ?: return null

        val videoFiles = files.filter { it.isVideoFile }

        val targetFile = when {
            // fileIndex counts only among video files, not all files. If no video files exist, the
            // largest file of any type is used, and the index is ignored.
            fileIndex != null && fileIndex < videoFiles.size ->
                videoFiles[fileIndex]
            videoFiles.isNotEmpty() ->
                videoFiles.maxByOrNull { it.size }
            else ->
                files.maxByOrNull { it.size }
        } ?: return null

        // This call takes the raw key rather than the Bearer header used by the other endpoints.
        val downloadResponse = api.requestTorrentDownload(
            apiKey = apiKey,
            torrentId = torrentId,
            fileId = targetFile.id,
            zip = false,
        )

        // A successful reply with null data also yields null.
        return if (downloadResponse.success) downloadResponse.data else null
    }

    /**
     * Validate a TorBox API key by fetching user info.
     * Returns [TorBoxUserInfo] on success, null if the key is invalid.
     * On success the key is persisted to DataStore.
     */
    suspend fun validateApiKey(apiKey: String): TorBoxUserInfo? {
        return try {
            val userInfo = api.getUserInfo("Bearer $apiKey")
            if (userInfo.success && userInfo.data != null) {
                // The key is stored only after the server confirms it with both success and user
                // data.
                prefs.context.dataStore.edit { preferences ->
                    preferences[PreferencesStore.TORBOX_API_KEY] = apiKey
                }
                userInfo
            } else null
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        private const val TAG = "TorBoxManager"
    }
}
