/*
 * Writes a boolean flag under booleanFlagKey into the preferences of an edit in progress.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Overwrites any earlier flag; persisted only when the enclosing edit commits.
 */
internal suspend fun SetAutoLoadLastSave(mutablePrefs: MutablePreferences, value: Boolean) {
    mutablePrefs[PreferenceKeys.booleanFlagKey] = value
}
