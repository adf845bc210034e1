/*
 * Packages the auto-save-progress switch's write as a suspend (CoroutineScope) -> Unit, so it can
 * go straight to launch; invoke ignores its scope and awaits updateAutoSaveProgress.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateAutoSaveProgress(
    viewModel: PrefsViewModel,
    enabled: Boolean,
) {
    // The flag goes to prefs unchanged, and errors from setAutoSaveProgress reach the caller.
    viewModel.prefs.setAutoSaveProgress(enabled)
}

/**
 * Stores the flag, as a coroutine body.
 */
class AutoSaveProgressUpdater(private val viewModel: PrefsViewModel, private val enabled: Boolean, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateAutoSaveProgress(viewModel, enabled)
    }
}
