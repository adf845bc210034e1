/*
 * Saves the shareResources flag. The extension function writes the flag into the app DataStore
 * under the key that prefs holds. The class captures a view model and a value so a coroutine
 * builder can run that same write.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore

/**
 * Stores the "Share Resources" switch; suspends until DataStore has stored it.
 */
suspend fun PrefsViewModel.setShareResources(enabled: Boolean) {
    prefs.context.dataStore.edit { it[prefs.shareResources] = enabled }
}

/**
 * Stores the value, as a coroutine body.
 */
class SetShareResourcesCoroutine(private val viewModel: PrefsViewModel, private val value: Boolean, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setShareResources(value)
    }
}
