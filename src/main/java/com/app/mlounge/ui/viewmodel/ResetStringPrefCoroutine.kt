package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend inline fun PrefsViewModel.resetStringPref(
    value: String,
) {
    prefs.setAdultPin(value)
    // The boolean is set to true only after the string write returns.
    prefs.setAdultSectionEnabled(true)
}

/**
 * Stores the value and sets the flag, as a coroutine body.
 */
class ResetStringPrefCoroutine(private val viewModel: PrefsViewModel, private val value: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetStringPref(value)
    }
}
