/*
 * Puts a Long under longValueKey in the preferences edit supplied by the caller.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Replaces the previous value outright; no range check or merge happens.
 */
internal suspend fun SetTraktTokenExpiresAt(mutablePrefs: MutablePreferences, value: Long) {
    mutablePrefs[PreferenceKeys.longValueKey] = value
}
