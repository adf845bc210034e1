/*
 * Flips one provider name in the stored block-list. The extension takes a single snapshot of the
 * current set from prefs, adds or removes the name, and writes the result back under the
 * block-list key. The class runs that toggle as a coroutine body.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.toggleBlockedProvider(name: String) {
    val current = prefs.blockedProviders.first()
    // Same toggle for the quality set: present values are removed, absent ones added.
    val updated = if (name in current) current - name else current + name
    // Example: with {a, b} stored, toggling b writes {a} and toggling c writes {a, b, c}.
    prefs.context.dataStore.edit { it[prefs.blockedProvidersKey] = updated }
}

/**
 * Toggles the name in the block-list, as a coroutine body.
 */
class ToggleBlockedProviderCoroutine(private val viewModel: PrefsViewModel, private val value: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleBlockedProvider(value)
    }
}
