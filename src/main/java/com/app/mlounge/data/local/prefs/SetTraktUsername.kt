/*
 * Sets or clears the optional name stored under optionalNameKey, as part of a preferences edit the
 * caller holds.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetTraktUsername(mutablePrefs: MutablePreferences, value: String?) {
    // Null removes the key, so later reads see it as absent.
    if (value != null) {
        mutablePrefs[PreferenceKeys.optionalNameKey] = value
    } else {
        mutablePrefs.remove(PreferenceKeys.optionalNameKey)
    }
}
