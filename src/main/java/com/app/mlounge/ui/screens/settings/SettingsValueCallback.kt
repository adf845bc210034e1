/*
 * Handles the single value a dialog or check returns. Variant 0 treats it as a PIN check result,
 * variant 1 as a new aspect-ratio string, and any other variant as a controls opacity Float. The
 * latter two are saved through viewModelScope coroutines and always close the dialog through
 * dialogVisible.
 */
package com.app.mlounge.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.AspectRatioUpdater
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.OpacityUpdater
import kotlinx.coroutines.launch

class SettingsValueCallback(
    val viewModel: PrefsViewModel,
    val dialogVisible: MutableState<Any?>,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A false result changes nothing: adult content stays off and the dialog stays
                // open.
                if (value as Boolean) {
                    viewModel.setAdultEnabled(true)
                    dialogVisible.value = false
                }
            }
            1 -> {
                val aspectRatio = value as String
                viewModel.viewModelScope.launch(block = AspectRatioUpdater(viewModel, aspectRatio, null))
                dialogVisible.value = false
            }
            else -> {
                val opacity = value as Float
                viewModel.viewModelScope.launch(block = OpacityUpdater(viewModel, opacity, null))
                dialogVisible.value = false
            }
        }
    }
}
