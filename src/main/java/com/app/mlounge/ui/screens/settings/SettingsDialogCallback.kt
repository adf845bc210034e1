/*
 * Takes the one or two values a settings dialog reports on confirm and turns them into
 * PrefsViewModel work launched in viewModelScope. The variant picks the action: 0 checks an
 * entered PIN, 1 and 2 save the chosen external player by package and app name, and any other
 * value creates a PIN and turns adult content on. The dialogVisible state is shared with the
 * dialog, and setting it to false closes it.
 */
package com.app.mlounge.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.VerifyPinCoroutine
import com.app.mlounge.ui.viewmodel.CreatePinCoroutine
import com.app.mlounge.ui.viewmodel.ExternalPlayerSaver
import kotlinx.coroutines.launch

class SettingsDialogCallback(
    val viewModel: PrefsViewModel,
    val dialogVisible: MutableState<Any?>,
    val variant: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ) {
        when (variant) {
            0 -> {
                val pin = arg1 as String
                // The result callback hides the dialog once the check succeeds.
                val callback = SettingsValueCallback(viewModel, dialogVisible, 0)
                // No branch here closes the dialog for a PIN check, so a failed check leaves it on
                // screen.
                viewModel.viewModelScope.launch(block = VerifyPinCoroutine(viewModel, callback, pin, null))
            }
            1 -> {
                val packageName = arg1 as String
                val appName = arg2 as String
                viewModel.viewModelScope.launch(block = ExternalPlayerSaver(viewModel, packageName, appName, null))
                dialogVisible.value = false
            }
            2 -> {
                val packageName = arg1 as String
                val appName = arg2 as String
                viewModel.viewModelScope.launch(block = ExternalPlayerSaver(viewModel, packageName, appName, null))
                dialogVisible.value = false
            }
            else -> {
                val pin = arg1 as String
                viewModel.viewModelScope.launch(block = CreatePinCoroutine(viewModel, pin, null))
                // This runs at once, without waiting for the launched PIN save to finish.
                viewModel.setAdultEnabled(true)
                dialogVisible.value = false
            }
        }
    }
}
