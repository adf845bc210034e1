/*
 * Exposes the app's Preferences DataStore as a Context extension and defines the string key under
 * which the Premiumize API key is stored.
 */
package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The delegate keeps one DataStore per process for this file name, and runs its work on the IO
 * dispatcher. SupervisorJob stops one failed child job from cancelling the whole scope.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = AppConstants.DATASTORE_NAME,
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

object DataStoreProvider {
    /** The Premiumize API key, stored once the service accepts it. */
    @JvmField val premiumizeApiKey = stringPreferencesKey("premiumize_api_key")
}
