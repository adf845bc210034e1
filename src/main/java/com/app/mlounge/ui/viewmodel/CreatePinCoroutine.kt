/*
 * Packages the PIN setup as a suspend (CoroutineScope) -> Unit; invoke ignores its scope and
 * awaits the inline createPin. The PIN string is stored exactly as given, with no length or digit
 * check here.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend inline fun PrefsViewModel.createPin(
    pin: String,
) {
    prefs.setAdultPin(pin)
    // The switch is set to true only after the PIN write returns.
    prefs.setAdultSectionEnabled(true)
}

/**
 * Stores the PIN and turns the adult section on, as a coroutine body.
 */
class CreatePinCoroutine(private val viewModel: PrefsViewModel, private val pin: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createPin(pin)
    }
}
