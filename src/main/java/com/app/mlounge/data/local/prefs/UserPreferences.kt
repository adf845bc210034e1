/*
 * Exposes a single edit call that hands a suspending transform the MutablePreferences to change.
 */
package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Preferences that can be changed in one atomic edit; PreferencesStore is the app's store. */
interface UserPreferences {
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit)
}
