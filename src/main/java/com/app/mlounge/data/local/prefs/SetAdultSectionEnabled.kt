/*
 * Sets booleanSettingKey to the given flag inside a preferences edit that the caller already holds
 * open.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Overwrites the stored setting; persisted only when the enclosing edit commits.
 */
internal suspend fun SetAdultSectionEnabled(mutablePrefs: MutablePreferences, value: Boolean) {
    mutablePrefs[PreferenceKeys.booleanSettingKey] = value
}
