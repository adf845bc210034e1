/*
 * Shows or hides one sidebar tab by name. The extension reads the hidden set once, flips
 * membership of the name and writes the new set back to DataStore. The class wraps that step as a
 * coroutine body.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.toggleHiddenTab(name: String) {
    // first() takes the set's value once, so with {Home} stored and name Home the written set is
    // empty.
    val current = prefs.hiddenSidebarItems.first()
    // Removes name if present, otherwise adds it, so two calls restore the set.
    val updated = if (name in current) current - name else current + name
    prefs.context.dataStore.edit { it[prefs.hiddenSidebarItemsKey] = updated }
}

/**
 * Toggles the tab name in the hidden set, as a coroutine body.
 */
class ToggleHiddenTabCoroutine(private val viewModel: PrefsViewModel, private val value: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleHiddenTab(value)
    }
}
