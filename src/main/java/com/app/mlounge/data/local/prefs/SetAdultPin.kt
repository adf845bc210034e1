/*
 * Writes the given string into an open preferences edit under stringSettingKey, replacing any
 * earlier value.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * An empty string is stored as-is; only the key's removal clears it.
 */
internal suspend fun SetAdultPin(mutablePrefs: MutablePreferences, value: String) {
    mutablePrefs[PreferenceKeys.stringSettingKey] = value
}
