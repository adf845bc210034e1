package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Must be called from a coroutine; the key is passed through unchanged.
 */
private suspend inline fun PrefsViewModel.deleteEntry(
    key: String,
) {
    prefs.setAspectRatio(key)
}

/**
 * Deletes the entry, as a coroutine body.
 */
class DeleteEntryCoroutine(private val viewModel: PrefsViewModel, private val key: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteEntry(key)
    }
}
