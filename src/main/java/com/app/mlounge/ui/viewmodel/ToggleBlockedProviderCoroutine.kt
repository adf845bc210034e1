package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.toggleBlockedProvider(v: String) {
    val cur = prefs.qualityFlow.first()
    // Same toggle for the quality set: present values are removed, absent ones added.
    val n = if (v in cur) cur - v else cur + v
    prefs.context.dataStore.edit { it[prefs.quality] = n }
}

/**
 * Toggles the name in the block-list, as a coroutine body.
 */
class ToggleBlockedProviderCoroutine(private val viewModel: PrefsViewModel, private val value: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleBlockedProvider(value)
    }
}
