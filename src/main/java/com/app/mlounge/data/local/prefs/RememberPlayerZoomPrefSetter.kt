/*
 * Writes the given flag under REMEMBER_PLAYER_ZOOM in one edit.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setRememberPlayerZoom(enabled: Boolean) {
    edit { it[PreferenceKeys.REMEMBER_PLAYER_ZOOM] = enabled }
}
