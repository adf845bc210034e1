/*
 * Injectable singleton offering the application context and three boolean keys. DataStore keys are
 * equal when their names are equal, so these reach the same stored entries as the PreferenceKeys
 * fields of the same names. Changing a name on one side only would split it into two separate
 * settings.
 */
package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The adult filters of the settings screen, written through `prefs.context.dataStore`: adult
 * results in search (HAS_COMPLETED_SETUP), in the watchlist (REMEMBER_SITE_URL) and in the
 * history (REMEMBER_USERNAME). PreferencesStore reads them.
 */
@Singleton
class AppPreferences @Inject constructor(@ApplicationContext val context: Context) {
    companion object {
        @JvmField val HAS_COMPLETED_SETUP = booleanPreferencesKey("has_completed_setup")
        @JvmField val REMEMBER_SITE_URL = booleanPreferencesKey("remember_site_url")
        @JvmField val REMEMBER_USERNAME = booleanPreferencesKey("remember_username")
    }
}
