/*
 * Saves whether touch controls are visible. A top-level suspend function writes the flag through
 * the view model's prefs, and the class wraps that call as a coroutine body holding the view model
 * and the flag.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateTouchControlsVisible(
    viewModel: PrefsViewModel,
    visible: Boolean,
) {
    // The flag goes to prefs unchanged, and no view-model state is touched.
    viewModel.prefs.setTouchControlsVisible(visible)
}

/**
 * Stores the flag, as a coroutine body.
 */
class TouchControlsVisibleUpdater(private val viewModel: PrefsViewModel, private val visible: Boolean, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateTouchControlsVisible(viewModel, visible)
    }
}
