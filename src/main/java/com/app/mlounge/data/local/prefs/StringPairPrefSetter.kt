package com.app.mlounge.data.local.prefs

/**
 * A null primary clears both keys, even when a non-null fallback is passed.
 */
suspend fun UserPreferences.setSubtitleLanguages(primary: String?, fallback: String?) {
    edit { prefs ->
        if (primary == null) {
            prefs.remove(PreferenceKeys.SUBTITLE_LANGUAGE_PRIMARY)
            prefs.remove(PreferenceKeys.SUBTITLE_LANGUAGE_FALLBACK)
        } else {
            prefs[PreferenceKeys.SUBTITLE_LANGUAGE_PRIMARY] = primary
            // Without a fallback, the primary language is stored for both keys
            prefs[PreferenceKeys.SUBTITLE_LANGUAGE_FALLBACK] = fallback ?: primary
        }
    }
}
