/*
 * Lets the auto-load-last-save switch be saved from a coroutine builder: the updater is a suspend
 * (CoroutineScope) -> Unit whose invoke ignores its scope and awaits updateAutoLoadLastSave.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateAutoLoadLastSave(
    viewModel: PrefsViewModel,
    enabled: Boolean,
) {
    // The flag goes to prefs unchanged, and no view-model state changes here.
    viewModel.prefs.setAutoLoadLastSave(enabled)
}

/**
 * Stores the flag, as a coroutine body.
 */
class AutoLoadLastSaveUpdater(private val viewModel: PrefsViewModel, private val enabled: Boolean, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateAutoLoadLastSave(viewModel, enabled)
    }
}
