/*
 * Wraps TraktApi with a session stored in DataStore. getDeviceCode starts sign-in, pollDeviceToken
 * is called until it yields a token, and save writes the access token, the refresh token and the
 * expiry in seconds. getAuthHeader reads the token without checking expiry, so callers must ask
 * needsTokenRefresh and call refreshAccessToken themselves. Failures become null or false, except
 * in pollDeviceToken.
 */
package com.app.mlounge.data.remote.trakt

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.PreferenceKeys
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

/**
 * Manages the Trakt session: device-code sign-in, token refresh, account settings and logout. The
 * tokens live in the preference store.
 */
class TraktManager(
    private val api: TraktApi,
    private val prefs: PreferencesStore,
) {
    /** Starts the device sign-in; the caller shows userCode and verificationUrl, then polls. */
    suspend fun getDeviceCode(): TraktDeviceCodeResponse? = try {
        api.getDeviceCode(TraktDeviceCodeRequest(CLIENT_ID))
    } catch (e: Exception) {
        // Any exception is reduced to null and its cause is dropped.
        null
    }

    /** One poll: null while the code is pending (or expired, denied); the token once approved. */
    suspend fun pollDeviceToken(deviceCode: String): TraktTokenResponse? {
        val response = api.pollDeviceToken(TraktDeviceTokenRequest(deviceCode, CLIENT_ID, CLIENT_SECRET))
        // Any non-2xx reply, or a 2xx without a body, returns null. Exceptions from the call or
        // from save reach the caller.
        val token = response.body()?.takeIf { response.isSuccessful } ?: return null
        save(token)
        return token
    }

    /** The stored token as an Authorization header value, or null when signed out. */
    suspend fun getAuthHeader(): String? =
        prefs.context.dataStore.data.first()[ACCESS_TOKEN]?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }

    /**
     * No refresh is attempted here; a call made with an expired token fails and yields null.
     */
    suspend fun getUserSettings(): TraktUserSettings? {
        val auth = getAuthHeader() ?: return null
        return try {
            api.getUserSettings(auth)
        } catch (e: Exception) {
            null
        }
    }

    /** True when a refresh token is stored and the access token expires within a day. */
    suspend fun needsTokenRefresh(): Boolean {
        val stored = prefs.context.dataStore.data.first()
        // Without a refresh token there is nothing to refresh with, so the answer is false even
        // when the token has expired.
        if (stored[REFRESH_TOKEN].isNullOrEmpty()) return false
        // A refresh token stored without an expiry counts as due for refresh.
        val expiresAt = stored[EXPIRES_AT] ?: return true
        // Both sides are in seconds. With expiresAt 1,000,000 and the margin of 86,400, the answer
        // turns true once the clock passes 913,600.
        return System.currentTimeMillis() / 1000 > expiresAt - REFRESH_MARGIN_S
    }

    suspend fun refreshAccessToken(): Boolean {
        val refreshToken = prefs.context.dataStore.data.first()[REFRESH_TOKEN] ?: return false
        return try {
            // save runs only if the call succeeds, so on failure the old tokens stay stored.
            save(api.refreshToken(TraktRefreshTokenRequest(refreshToken, CLIENT_ID, CLIENT_SECRET)))
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Revokes the token at Trakt (a failure there is ignored) and forgets it. */
    suspend fun logout() {
        // The token is read before the local clear because the revoke call needs it.
        prefs.context.dataStore.data.first()[ACCESS_TOKEN]?.let { token ->
            try {
                api.revokeToken(TraktRevokeRequest(token, CLIENT_ID, CLIENT_SECRET))
            } catch (e: Exception) { }
        }
        // Cleared whether or not the revoke call succeeded.
        prefs.context.dataStore.edit {
            it.remove(ACCESS_TOKEN)
            it.remove(REFRESH_TOKEN)
            it.remove(EXPIRES_AT)
        }
    }

    /**
     * A null refreshToken keeps the earlier refresh token stored.
     */
    private suspend fun save(token: TraktTokenResponse) {
        prefs.context.dataStore.edit {
            it[ACCESS_TOKEN] = token.accessToken
            token.refreshToken?.let { refresh -> it[REFRESH_TOKEN] = refresh }
            // createdAt and expiresIn are both in seconds, so the sum is a Unix time in seconds,
            // the unit needsTokenRefresh compares against.
            it[EXPIRES_AT] = token.createdAt + token.expiresIn
        }
    }

    companion object {
        /** The app's Trakt API credentials (placeholders: the real ones are not in the sources). */
        const val CLIENT_ID = "YOUR_TRAKT_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_TRAKT_CLIENT_SECRET"
        /**
         * One day in seconds: 24 × 60 × 60 = 86,400.
         */
        private const val REFRESH_MARGIN_S = 24 * 60 * 60L

        private val ACCESS_TOKEN = PreferenceKeys.TRAKT_ACCESS_TOKEN
        private val REFRESH_TOKEN = PreferenceKeys.TRAKT_REFRESH_TOKEN
        /** When the access token expires, as a Unix time in seconds. */
        private val EXPIRES_AT = PreferenceKeys.TRAKT_TOKEN_EXPIRES_AT
    }
}
