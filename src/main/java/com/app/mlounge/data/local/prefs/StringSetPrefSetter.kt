/*
 * Overwrites the whole set under SUBTITLE_KEYWORD_FILTERS with the given values.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setSubtitleKeywordFilters(values: LinkedHashSet<String>) {
    edit { prefs ->
        prefs[PreferenceKeys.SUBTITLE_KEYWORD_FILTERS] = values
    }
}
