/*
 * Writes or clears an optional access token string inside a preferences edit, so absence means no
 * token is stored.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetRealDebridAccessToken(mutablePrefs: MutablePreferences, value: String?) {
    // Preferences cannot hold null, so null clears the stored text instead.
    if (value != null) {
        mutablePrefs[PreferenceKeys.optionalTextKey] = value
    } else {
        mutablePrefs.remove(PreferenceKeys.optionalTextKey)
    }
}
