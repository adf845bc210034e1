/*
 * Puts the string under LIBRARY_SECONDARY_COLOR, while null removes the key, all inside a single
 * edit.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setLibrarySecondaryColor(value: String?) {
    edit { prefs ->
        if (value == null) {
            prefs.remove(PreferenceKeys.LIBRARY_SECONDARY_COLOR)
        } else {
            prefs[PreferenceKeys.LIBRARY_SECONDARY_COLOR] = value

        }
    }
}
