package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for DataStore: stores the given flag under its boolean preference key.
internal fun shareResourcesEdit(value: Boolean): suspend (MutablePreferences) -> Unit = { mutablePrefs ->
    mutablePrefs[PreferenceKeys.BOOLEAN_SETTING] = value
}
