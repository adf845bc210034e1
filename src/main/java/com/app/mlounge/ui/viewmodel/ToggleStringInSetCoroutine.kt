package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.ToggleStringInSetCoroutine(v: String) {
    val cur = prefs.hiddenSidebarItems.first()
    // Removes v if present, otherwise adds it, so two calls restore the set.
    val n = if (v in cur) cur - v else cur + v
    prefs.context.dataStore.edit { it[prefs.hiddenSidebarItemsKey] = n }
}

/**
 * Toggles the name in the set, as a coroutine body.
 */
class ToggleStringInSetCoroutine(private val viewModel: PrefsViewModel, private val value: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ToggleStringInSetCoroutine(value)
    }
}
