package com.app.mlounge.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.DeleteEntryCoroutine
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.ValueUpdater
import kotlinx.coroutines.launch

class SettingsValueCallback(
    val viewModel: PrefsViewModel,
    val dialogVisible: MutableState<Any?>,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                if (value as Boolean) {
                    viewModel.setBooleanPref(true)
                    dialogVisible.value = false
                }
            }
            1 -> {
                val aspectRatio = value as String
                viewModel.viewModelScope.launch(block = DeleteEntryCoroutine(viewModel, aspectRatio, null))
                dialogVisible.value = false
            }
            else -> {
                val floatValue = value as Float
                viewModel.viewModelScope.launch(block = ValueUpdater(viewModel, floatValue, null))
                dialogVisible.value = false
            }
        }
    }
}
