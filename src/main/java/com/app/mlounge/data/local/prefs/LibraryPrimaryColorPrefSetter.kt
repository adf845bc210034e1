/*
 * Sets LIBRARY_PRIMARY_COLOR to the given string in one edit; a null argument clears the entry
 * instead.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setLibraryPrimaryColor(value: String?) {
    edit { prefs ->
        if (value == null) {
            prefs.remove(PreferenceKeys.LIBRARY_PRIMARY_COLOR)
        } else {
            prefs[PreferenceKeys.LIBRARY_PRIMARY_COLOR] = value
        }
    }
}
