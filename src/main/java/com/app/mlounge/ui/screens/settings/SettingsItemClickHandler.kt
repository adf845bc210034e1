package com.app.mlounge.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.ToggleStringInOtherSetCoroutine
import com.app.mlounge.ui.viewmodel.ToggleStringInSetCoroutine
import kotlinx.coroutines.launch

class SettingsItemClickHandler(
    val viewModel: PrefsViewModel,
    val argument: String,
    val variant: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        when (variant) {
            0 -> {
                val name = argument
                viewModel.viewModelScope.launch(block = ToggleStringInOtherSetCoroutine(viewModel, name, null))
            }
            else -> {
                val item = argument
                viewModel.viewModelScope.launch(block = ToggleStringInSetCoroutine(viewModel, item, null))
            }
        }
    }
}
