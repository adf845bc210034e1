/*
 * Writes the given flag under FOCUS_INDICATOR_ENABLED in one edit.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setFocusIndicatorEnabled(enabled: Boolean) {
    edit { it[PreferenceKeys.FOCUS_INDICATOR_ENABLED] = enabled }
}
