/*
 * Validates the entered PIN before submitting. If the length is not 4, or if skipConfirm is false
 * and the PIN differs from confirmInput, it writes an error and returns. Otherwise onSubmit
 * receives the PIN and rememberFlag, and errorMessage is left as it was.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState

class PinSubmitAction(
    val skipConfirm: Boolean,
    val onSubmit: (String, Boolean) -> Unit,
    val pinInput: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val confirmInput: MutableState<String>,
    val rememberFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (pinInput.value.length != 4) {
            errorMessage.value = "PIN must be 4 digits"
            return
        }
        if (!skipConfirm && pinInput.value != confirmInput.value) {
            errorMessage.value = "PINs do not match"
            return
        }
        onSubmit(pinInput.value, rememberFlag.value)
    }
}
