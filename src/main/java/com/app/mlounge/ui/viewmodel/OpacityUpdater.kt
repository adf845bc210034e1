/*
 * Lets the controls opacity be saved from a coroutine builder: the updater is a suspend
 * (CoroutineScope) -> Unit whose invoke ignores its scope and awaits updateOpacity.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateOpacity(
    viewModel: PrefsViewModel,
    value: Float,
) {
    // The value is passed through as is, with no range check here.
    viewModel.prefs.setControlsOpacity(value)
}

/**
 * Stores the opacity, as a coroutine body.
 */
class OpacityUpdater(private val viewModel: PrefsViewModel, private val value: Float, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateOpacity(viewModel, value)
    }
}
