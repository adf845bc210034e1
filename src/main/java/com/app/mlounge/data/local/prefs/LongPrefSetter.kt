/*
 * Writes the Long under THEME_PALETTE_PRESET with no range check.
 */
package com.app.mlounge.data.local.prefs

suspend fun UserPreferences.setThemePalettePreset(value: Long) {
    edit { it[PreferenceKeys.THEME_PALETTE_PRESET] = value }
}
