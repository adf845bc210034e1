/*
 * Saves the given provider names as one string set inside an open preferences edit.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetEnabledProviders(
    mutablePrefs: MutablePreferences,
    values: LinkedHashSet<String>,
) {
    // Replaces the whole stored set; earlier entries are not merged in.
    mutablePrefs[PreferenceKeys.stringSetKey] = values
}
