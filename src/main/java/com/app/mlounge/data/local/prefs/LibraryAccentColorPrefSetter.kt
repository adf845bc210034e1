/*
 * Sets or clears LIBRARY_ACCENT_COLOR in one edit.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setLibraryAccentColor(value: String?) {
    edit { prefs ->
        if (value == null) {
            prefs.remove(PreferenceKeys.LIBRARY_ACCENT_COLOR)
        } else {
            prefs[PreferenceKeys.LIBRARY_ACCENT_COLOR] = value
        }
    }
}
