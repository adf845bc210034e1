package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateActiveFlag(
    viewModel: PrefsViewModel,
    active: Boolean,
) {
    // The flag goes to prefs unchanged, and errors from setActive reach the caller.
    viewModel.prefs.setAutoSaveProgress(active)
}

/**
 * Stores the flag, as a coroutine body.
 */
class ActiveFlagUpdater(private val viewModel: PrefsViewModel, private val active: Boolean, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateActiveFlag(viewModel, active)
    }
}
