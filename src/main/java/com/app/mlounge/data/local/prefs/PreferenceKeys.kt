package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Every preference key of the app's DataStore. Names that several keys share are one stored
 * setting read or written from several places (PreferenceValueCollector maps them to PreferencesStore's flows).
 */
object PreferenceKeys {
    // Settings screen: adult section, its PIN, sidebar, providers, player and emulator options.
    @JvmField val firstBoolean = booleanPreferencesKey("adult_section_enabled")
    @JvmField val booleanSettingKey = booleanPreferencesKey("adult_section_enabled")
    @JvmField val thirdObject = stringPreferencesKey("adult_pin")
    @JvmField val stringSettingKey = stringPreferencesKey("adult_pin")
    @JvmField val fifthBoolean = booleanPreferencesKey("has_completed_setup")
    @JvmField val seventhBoolean = booleanPreferencesKey("remember_site_url")
    @JvmField val eighthBoolean = booleanPreferencesKey("remember_username")
    @JvmField val stringSet = stringSetPreferencesKey("hidden_sidebar_items")
    @JvmField val secondSet = stringSetPreferencesKey("enabled_providers")
    @JvmField val stringSetKey = stringSetPreferencesKey("enabled_providers")
    @JvmField val secondString = stringPreferencesKey("aspect_ratio")
    @JvmField val floatValue = floatPreferencesKey("controls_opacity")
    @JvmField val secondBoolean = booleanPreferencesKey("touch_controls_visible")
    @JvmField val thirdBoolean = booleanPreferencesKey("auto_save_progress")
    @JvmField val fourthBoolean = booleanPreferencesKey("auto_load_last_save")
    @JvmField val booleanFlagKey = booleanPreferencesKey("auto_load_last_save")
    @JvmField val tenthBoolean = booleanPreferencesKey("share_resources")
    @JvmField val fourthObject = stringPreferencesKey("external_player_package")
    @JvmField val fifthObject = stringPreferencesKey("external_player_name")
    @JvmField val sixthBoolean = booleanPreferencesKey("decoder")
    @JvmField val themeMode = stringPreferencesKey("theme_mode")
    @JvmField val seventhObject = stringPreferencesKey("catalog_settings")
    @JvmField val eighthObject = stringPreferencesKey("download_location")
    @JvmField val ninthBoolean = booleanPreferencesKey("ninth_boolean")
    @JvmField val eleventhBoolean = booleanPreferencesKey("eleventh_boolean")

    // The services' keys and tokens.
    @JvmField val sixthObject = stringPreferencesKey("torbox_api_key")
    @JvmField val firstString = stringPreferencesKey("trakt_access_token")
    @JvmField val optionalTokenKey = stringPreferencesKey("trakt_access_token")
    @JvmField val ninthObject = stringPreferencesKey("trakt_refresh_token")
    @JvmField val firstLong = longPreferencesKey("trakt_token_expires_at")
    @JvmField val longValueKey = longPreferencesKey("trakt_token_expires_at")
    @JvmField val optionalNameKey = stringPreferencesKey("trakt_username")
    @JvmField val secondLong = longPreferencesKey("trakt_last_sync")
    @JvmField val firstObject = stringPreferencesKey("real_debrid_access_token")
    @JvmField val optionalTextKey = stringPreferencesKey("real_debrid_access_token")
    @JvmField val secondObject = stringPreferencesKey("real_debrid_refresh_token")

    // Player and appearance options of the user preferences.
    @JvmField val FOCUS_INDICATOR_ENABLED = booleanPreferencesKey("focus_indicator_enabled")
    @JvmField val REMEMBER_SUBTITLE_DELAY = booleanPreferencesKey("remember_subtitle_delay")
    @JvmField val REMEMBER_PLAYER_ZOOM = booleanPreferencesKey("remember_player_zoom")
    @JvmField val THEME_PALETTE_PRESET = longPreferencesKey("theme_palette_preset")
    @JvmField val LIBRARY_NAME_COLOR_HEX = stringPreferencesKey("library_name_color_hex")
    @JvmField val LIBRARY_ACCENT_COLOR = stringPreferencesKey("library_accent_color")
    @JvmField val LIBRARY_SECONDARY_COLOR = stringPreferencesKey("library_secondary_color")
    @JvmField val LIBRARY_BACKGROUND_COLOR = stringPreferencesKey("library_background_color")
    @JvmField val LIBRARY_PRIMARY_COLOR = stringPreferencesKey("library_primary_color")
    @JvmField val SUBTITLE_LANGUAGE_PRIMARY = stringPreferencesKey("subtitle_language_primary")
    @JvmField val SUBTITLE_LANGUAGE_FALLBACK = stringPreferencesKey("subtitle_language_fallback")
    @JvmField val SUBTITLE_KEYWORD_FILTERS = stringSetPreferencesKey("subtitle_keyword_filters")
    @JvmField val BOOLEAN_SETTING = booleanPreferencesKey("share_resources")
}
