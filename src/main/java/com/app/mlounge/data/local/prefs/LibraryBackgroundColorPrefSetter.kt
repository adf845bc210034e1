/*
 * Stores the string under LIBRARY_BACKGROUND_COLOR in one edit, or deletes that entry when given
 * null.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setLibraryBackgroundColor(value: String?) {
    edit { prefs ->
        if (value == null) {
            prefs.remove(PreferenceKeys.LIBRARY_BACKGROUND_COLOR)
        } else {
            prefs[PreferenceKeys.LIBRARY_BACKGROUND_COLOR] = value
        }
    }
}
