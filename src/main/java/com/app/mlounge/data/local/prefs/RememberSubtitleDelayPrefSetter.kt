/*
 * Writes the given flag under REMEMBER_SUBTITLE_DELAY in one edit.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setRememberSubtitleDelay(enabled: Boolean) {
    edit { it[PreferenceKeys.REMEMBER_SUBTITLE_DELAY] = enabled }
}
