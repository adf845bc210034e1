/*
 * Defines every typed key of the preference DataStore. DataStore compares keys by name alone, so a
 * second Kotlin name, such as booleanSettingKey, is interchangeable with the field holding the
 * same string. Keys that share a name must also share a type: the stored value is cast to the
 * key's type on read, so a mismatch fails with ClassCastException where the value is used.
 */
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
    @JvmField val ADULT_SECTION_ENABLED = booleanPreferencesKey("adult_section_enabled")
    /**
     * This is the same entry as ADULT_SECTION_ENABLED; PreferencesStore.adultSectionKey uses this
     * field.
     */
    @JvmField val booleanSettingKey = booleanPreferencesKey("adult_section_enabled")
    @JvmField val ADULT_PIN = stringPreferencesKey("adult_pin")
    /**
     * Alias of ADULT_PIN: a PIN written through either one is read through the other.
     */
    @JvmField val stringSettingKey = stringPreferencesKey("adult_pin")
    /**
     * These three share names, and therefore entries, with the companion keys of AppPreferences.
     */
    @JvmField val HAS_COMPLETED_SETUP = booleanPreferencesKey("has_completed_setup")
    @JvmField val REMEMBER_SITE_URL = booleanPreferencesKey("remember_site_url")
    @JvmField val REMEMBER_USERNAME = booleanPreferencesKey("remember_username")
    @JvmField val HIDDEN_SIDEBAR_ITEMS = stringSetPreferencesKey("hidden_sidebar_items")
    @JvmField val ENABLED_PROVIDERS = stringSetPreferencesKey("enabled_providers")
    /**
     * Alias of ENABLED_PROVIDERS, which PreferencesStore exposes as blockedProvidersKey.
     */
    @JvmField val stringSetKey = stringSetPreferencesKey("enabled_providers")
    @JvmField val ASPECT_RATIO = stringPreferencesKey("aspect_ratio")
    /**
     * A float key, matching PreferencesStore.controlsOpacityKey of the same name.
     */
    @JvmField val CONTROLS_OPACITY = floatPreferencesKey("controls_opacity")
    @JvmField val TOUCH_CONTROLS_VISIBLE = booleanPreferencesKey("touch_controls_visible")
    @JvmField val AUTO_SAVE_PROGRESS = booleanPreferencesKey("auto_save_progress")
    @JvmField val AUTO_LOAD_LAST_SAVE = booleanPreferencesKey("auto_load_last_save")
    /**
     * Alias of AUTO_LOAD_LAST_SAVE.
     */
    @JvmField val booleanFlagKey = booleanPreferencesKey("auto_load_last_save")
    /**
     * Shares its entry with BOOLEAN_SETTING below and with PreferencesStore.shareResources.
     */
    @JvmField val SHARE_RESOURCES = booleanPreferencesKey("share_resources")
    @JvmField val EXTERNAL_PLAYER_PACKAGE = stringPreferencesKey("external_player_package")
    @JvmField val EXTERNAL_PLAYER_NAME = stringPreferencesKey("external_player_name")
    @JvmField val DECODER = booleanPreferencesKey("decoder")
    @JvmField val themeMode = stringPreferencesKey("theme_mode")
    @JvmField val CATALOG_SETTINGS = stringPreferencesKey("catalog_settings")
    /**
     * The same entry as both download location keys in the companion of PreferencesStore.
     */
    @JvmField val DOWNLOAD_LOCATION = stringPreferencesKey("download_location")
    /**
     * Stored under ninth_boolean, not under a name matching the field. Because lookup is by name,
     * changing that string would leave any saved value unread.
     */
    @JvmField val DOWNLOADS_ENABLED = booleanPreferencesKey("ninth_boolean")
    @JvmField val eleventhBoolean = booleanPreferencesKey("eleventh_boolean")

    // The services' keys and tokens.
    @JvmField val TORBOX_API_KEY = stringPreferencesKey("torbox_api_key")
    /**
     * Also reached through optionalTokenKey below.
     */
    @JvmField val TRAKT_ACCESS_TOKEN = stringPreferencesKey("trakt_access_token")
    @JvmField val optionalTokenKey = stringPreferencesKey("trakt_access_token")
    @JvmField val TRAKT_REFRESH_TOKEN = stringPreferencesKey("trakt_refresh_token")
    /**
     * A long entry; longValueKey below is the same one.
     */
    @JvmField val TRAKT_TOKEN_EXPIRES_AT = longPreferencesKey("trakt_token_expires_at")
    @JvmField val longValueKey = longPreferencesKey("trakt_token_expires_at")
    @JvmField val optionalNameKey = stringPreferencesKey("trakt_username")
    @JvmField val TRAKT_LAST_SYNC = longPreferencesKey("trakt_last_sync")
    @JvmField val REAL_DEBRID_ACCESS_TOKEN = stringPreferencesKey("real_debrid_access_token")
    /**
     * Alias of REAL_DEBRID_ACCESS_TOKEN.
     */
    @JvmField val optionalTextKey = stringPreferencesKey("real_debrid_access_token")
    @JvmField val REAL_DEBRID_REFRESH_TOKEN = stringPreferencesKey("real_debrid_refresh_token")

    // Player and appearance options of the user preferences.
    @JvmField val FOCUS_INDICATOR_ENABLED = booleanPreferencesKey("focus_indicator_enabled")
    @JvmField val REMEMBER_SUBTITLE_DELAY = booleanPreferencesKey("remember_subtitle_delay")
    @JvmField val REMEMBER_PLAYER_ZOOM = booleanPreferencesKey("remember_player_zoom")
    /**
     * A long key, so the preset is stored and read as a Long.
     */
    @JvmField val THEME_PALETTE_PRESET = longPreferencesKey("theme_palette_preset")
    @JvmField val LIBRARY_NAME_COLOR_HEX = stringPreferencesKey("library_name_color_hex")
    @JvmField val LIBRARY_ACCENT_COLOR = stringPreferencesKey("library_accent_color")
    @JvmField val LIBRARY_SECONDARY_COLOR = stringPreferencesKey("library_secondary_color")
    @JvmField val LIBRARY_BACKGROUND_COLOR = stringPreferencesKey("library_background_color")
    @JvmField val LIBRARY_PRIMARY_COLOR = stringPreferencesKey("library_primary_color")
    @JvmField val SUBTITLE_LANGUAGE_PRIMARY = stringPreferencesKey("subtitle_language_primary")
    @JvmField val SUBTITLE_LANGUAGE_FALLBACK = stringPreferencesKey("subtitle_language_fallback")
    /**
     * A string set, so its entries are unordered and unique by equals.
     */
    @JvmField val SUBTITLE_KEYWORD_FILTERS = stringSetPreferencesKey("subtitle_keyword_filters")
    /**
     * Not a separate setting: its name is share_resources, the same entry as SHARE_RESOURCES.
     */
    @JvmField val BOOLEAN_SETTING = booleanPreferencesKey("share_resources")
}
