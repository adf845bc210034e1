/*
 * Stores an optional token string in an open preferences edit; after commit, reads of
 * optionalTokenKey return null once the key is removed.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetTraktAccessToken(mutablePrefs: MutablePreferences, value: String?) {
    // Passing null deletes the stored token rather than storing an empty value.
    if (value != null) {
        mutablePrefs[PreferenceKeys.optionalTokenKey] = value
    } else {
        mutablePrefs.remove(PreferenceKeys.optionalTokenKey)
    }
}
