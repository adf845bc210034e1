/*
 * Checks an entered PIN against the stored adult PIN. The extension reads the stored value once,
 * compares it with pin and passes the Boolean result to setter. The coroutine-body class supplies
 * the view model, setter and pin.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.verifyPin(setter: (Any?) -> Unit, pin: String) {
    // Reports true only when the stored PIN equals pin exactly.
    setter.invoke(prefs.adultPin.first() == pin)
}

/**
 * Reports whether the stored PIN matches, as a coroutine body.
 */
class VerifyPinCoroutine(private val viewModel: PrefsViewModel, private val setter: (Any?) -> Unit, private val pin: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.verifyPin(setter, pin)
    }
}
