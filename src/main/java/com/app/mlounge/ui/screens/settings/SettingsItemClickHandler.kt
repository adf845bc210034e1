/*
 * Reacts to a tap on a named list item by launching a toggle in viewModelScope. Variant 0 flips
 * the blocked state of the provider named by argument, and any other variant flips the hidden
 * state of that tab.
 */
package com.app.mlounge.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.ToggleBlockedProviderCoroutine
import com.app.mlounge.ui.viewmodel.ToggleHiddenTabCoroutine
import kotlinx.coroutines.launch

class SettingsItemClickHandler(
    val viewModel: PrefsViewModel,
    val argument: String,
    val variant: Int,
) : Function1<Boolean, Unit> {
    /**
     * The checked value is never read, because the launched coroutine toggles whatever state is
     * stored.
     */
    override fun invoke(checked: Boolean) {
        when (variant) {
            0 -> {
                val name = argument
                viewModel.viewModelScope.launch(block = ToggleBlockedProviderCoroutine(viewModel, name, null))
            }
            else -> {
                val item = argument
                viewModel.viewModelScope.launch(block = ToggleHiddenTabCoroutine(viewModel, item, null))
            }
        }
    }
}
