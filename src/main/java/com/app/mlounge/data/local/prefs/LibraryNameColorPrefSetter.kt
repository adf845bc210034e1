/*
 * Writes the string under LIBRARY_NAME_COLOR_HEX, or removes that key entirely when the argument
 * is null.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setLibraryNameColorHex(value: String?) {
    edit { prefs ->
        if (value == null) {
            prefs.remove(PreferenceKeys.LIBRARY_NAME_COLOR_HEX)
        } else {
            prefs[PreferenceKeys.LIBRARY_NAME_COLOR_HEX] = value
        }
    }
}
