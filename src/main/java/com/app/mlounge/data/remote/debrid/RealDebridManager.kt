/*
 * Drives Real-Debrid for the app. getDeviceCode starts sign-in and pollDeviceCredentials is called
 * repeatedly until it returns a token. After that, every account or torrent call gets its header
 * from getAuthHeader, which refreshes an expired token first. All session state sits in the
 * DataStore preferences: the token, the refresh token, the expiry in milliseconds, and the
 * device's client id and secret. Only save writes these values and only logout clears them. Public
 * calls turn failures into null, except the polling call.
 */
package com.app.mlounge.data.remote.debrid

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.app.mlounge.data.local.prefs.PreferenceKeys
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Manages the Real-Debrid session: device-code sign-in, account, torrent to link, and logout. The
 * token and the device's credentials live in the preference store.
 */
class RealDebridManager(
    private val api: RealDebridApi,
    private val prefs: PreferencesStore,
) {
    /**
     * Reads one snapshot of the whole preferences file; first() takes the current value and stops
     * collecting.
     */
    private suspend fun stored(): Preferences = prefs.context.dataStore.data.first()

    /**
     * An empty stored token counts as signed out, the same as a missing one; expiry is not checked
     * here.
     */
    suspend fun isLoggedIn(): Boolean = !stored()[ACCESS_TOKEN].isNullOrEmpty()

    /** Starts the device sign-in; the caller shows userCode and verificationUrl, then polls. */
    suspend fun getDeviceCode(): RealDebridDeviceCode? = try {
        api.getDeviceCode(CLIENT_ID)
    } catch (e: Exception) {
        // Any exception, network, HTTP or parse, is reduced to null and its cause is dropped.
        null
    }

    /**
     * One poll: null while the user has not approved the code yet. Once approved, the device's own
     * credentials are exchanged for a token, and all of them are stored.
     */
    suspend fun pollDeviceCredentials(deviceCode: String): RealDebridToken? {
        // Exceptions from this call, from getToken or from saving are not caught here and reach
        // the caller.
        val response = api.getDeviceCredentials(CLIENT_ID, deviceCode)
        // A non-2xx reply gives a null body in Retrofit, and takeIf also drops a 2xx without a
        // body. Either way this poll returns null and the caller may poll again.
        val credentials = response.body()?.takeIf { response.isSuccessful } ?: return null
        // The device's new client id and secret, not CLIENT_ID, redeem the device code. Later
        // refreshes need them too, which is why save stores them.
        val token = api.getToken(credentials.clientId, credentials.clientSecret, deviceCode)
        save(token, credentials.clientId, credentials.clientSecret)
        return token
    }

    suspend fun getUserInfo(): RealDebridUser? {
        // Null both when signed out and when an expired token could not be refreshed.
        val auth = getAuthHeader() ?: return null
        return try {
            api.getUser(auth)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only local state is cleared; nothing is sent to Real-Debrid. Removing a key that is already
     * absent does nothing.
     */
    suspend fun logout() {
        prefs.context.dataStore.edit {
            it.remove(ACCESS_TOKEN)
            it.remove(REFRESH_TOKEN)
            it.remove(EXPIRES_AT)
            it.remove(DEVICE_CLIENT_ID)
            it.remove(DEVICE_CLIENT_SECRET)
        }
    }

    /**
     * Adds the magnet, selects the file ([fileIndex] counts video files only; otherwise the largest
     * video, or the largest file), waits until Real-Debrid has it, and unrestricts its link.
     */
    suspend fun unrestrictTorrent(infoHash: String, fileIndex: Int? = null): String? {
        val auth = getAuthHeader() ?: return null
        return try {
            // Builds a bare magnet from the info hash alone; addMagnet fills only the torrent id.
            val id = api.addMagnet(auth, "magnet:?xt=urn:btih:$infoHash").id
            // Torrent info without files gives an empty list, which leads to the null return
            // below.
            val files = api.getTorrentInfo(auth, id).files.orEmpty()
            val videos = files.filter { it.isVideoFile }
            val target = when {
                // fileIndex indexes the filtered video list, not Real-Debrid's file ids. With
                // videos of ids 3, 7 and 9, fileIndex 1 picks id 7, while fileIndex 5 falls
                // through to the largest video. A negative index throws, and the catch below turns
                // that into null.
                fileIndex != null && fileIndex < videos.size -> videos[fileIndex]
                // On equal sizes, maxByOrNull keeps the first file it met.
                videos.isNotEmpty() -> videos.maxByOrNull { it.bytes }
                else -> files.maxByOrNull { it.bytes }
            } ?: return null
            // Only the chosen file is selected, so once downloaded the links list has that one
            // file's link, read below with firstOrNull.
            api.selectFiles(auth, id, target.id.toString())

            // Polls up to MAX_POLLS times with POLL_DELAY_MS between polls, about 30 × 2 s = 60 s
            // plus request time, then gives null. The torrent is left on the account.
            repeat(MAX_POLLS) {
                val info = api.getTorrentInfo(auth, id)
                when (info.status) {
                    "downloaded" -> {
                        // repeat is inline, so this return leaves unrestrictTorrent itself, not
                        // just the loop body.
                        val link = info.links?.firstOrNull() ?: return null
                        return api.unrestrictLink(auth, link).download
                    }
                    "error", "magnet_error", "virus", "dead" -> return null
                }
                // Any other status, or a null one, waits and polls again.
                delay(POLL_DELAY_MS)
            }
            null
        } catch (e: Exception) {
            // Failures in any step end as null, including HttpException from the calls that return
            // body types.
            null
        }
    }

    /** The stored token as a header, refreshed first when it has expired. */
    private suspend fun getAuthHeader(): String? {
        // Takes one snapshot so that the token, expiry and credentials are read from the same
        // state.
        val stored = stored()
        val token = stored[ACCESS_TOKEN]?.takeIf { it.isNotEmpty() } ?: return null
        // A missing expiry counts as never expiring, so a token without EXPIRES_AT is used as it
        // is.
        val expiresAt = stored[EXPIRES_AT] ?: Long.MAX_VALUE
        // Compared in milliseconds, the unit save writes: a token saved at time T with expiresIn
        // 3600 is used until T + 3,600,000.
        if (System.currentTimeMillis() < expiresAt) return "Bearer $token"
        // Without the device credentials or a refresh token an expired token cannot be renewed.
        // The caller then sees null as if signed out, while the old token stays stored.
        val clientId = stored[DEVICE_CLIENT_ID] ?: return null
        val clientSecret = stored[DEVICE_CLIENT_SECRET] ?: return null
        val refreshToken = stored[REFRESH_TOKEN] ?: return null
        return try {
            // The refresh token goes in the code field with the default device grant; the same
            // device credentials are stored again with the new token.
            val refreshed = api.getToken(clientId, clientSecret, refreshToken)
            save(refreshed, clientId, clientSecret)
            "Bearer ${refreshed.accessToken}"
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes all session keys in one edit. A null refreshToken leaves any earlier refresh token in
     * place.
     */
    private suspend fun save(token: RealDebridToken, clientId: String, clientSecret: String) {
        prefs.context.dataStore.edit {
            it[ACCESS_TOKEN] = token.accessToken
            token.refreshToken?.let { refresh -> it[REFRESH_TOKEN] = refresh }
            // expiresIn is in seconds; multiplying by 1000 in Long arithmetic gives milliseconds
            // without Int overflow.
            it[EXPIRES_AT] = System.currentTimeMillis() + token.expiresIn * 1000
            it[DEVICE_CLIENT_ID] = clientId
            it[DEVICE_CLIENT_SECRET] = clientSecret
        }
    }

    companion object {
        /** Real-Debrid's published client id for open-source apps, which starts the device flow. */
        const val CLIENT_ID = "X245A4XAIBGVM"
        /**
         * Together with POLL_DELAY_MS this caps how long unrestrictTorrent waits for a download.
         */
        private const val MAX_POLLS = 30
        private const val POLL_DELAY_MS = 2000L

        /**
         * The token keys come from PreferenceKeys; the expiry and credential keys are defined
         * here.
         */
        private val ACCESS_TOKEN = PreferenceKeys.REAL_DEBRID_ACCESS_TOKEN
        private val REFRESH_TOKEN = PreferenceKeys.REAL_DEBRID_REFRESH_TOKEN
        /** When the access token expires, in milliseconds, and the device's own credentials. */
        private val EXPIRES_AT = longPreferencesKey("real_debrid_expires_at")
        private val DEVICE_CLIENT_ID = stringPreferencesKey("real_debrid_client_id")
        private val DEVICE_CLIENT_SECRET = stringPreferencesKey("real_debrid_client_secret")
    }
}
