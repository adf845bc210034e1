/*
 * Saves a single Boolean preference from a coroutine. The object holds the view model and the
 * value, and its invoke performs one DataStore edit through prefs.context, suspending until the
 * write completes.
 */
package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.AppPreferences
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the adult search switch under HAS_COMPLETED_SETUP through DataStore.
 */
class PersistAdultInSearchPref(
    private val viewModel: PrefsViewModel,
    private val value: Boolean,
    completion: kotlin.coroutines.Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // DataStore applies the edit block as one atomic read-modify-write.
        viewModel.prefs.context.dataStore.edit { edited ->
            edited[AppPreferences.HAS_COMPLETED_SETUP] = value
        }
    }
}
