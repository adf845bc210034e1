/*
 * Maps each settings switch to the preference write it triggers, launching the matching coroutine
 * in viewModelScope with the switch's new value. Variants 1 to 3 store whether adult items appear
 * in search, watchlist and history. Variants 4 to 6 store touch-control visibility, progress
 * auto-save and auto-load. Any other variant stores the share-resources choice.
 */
package com.app.mlounge.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.AutoSaveProgressUpdater
import com.app.mlounge.ui.viewmodel.AutoLoadLastSaveUpdater
import com.app.mlounge.ui.viewmodel.PersistAdultInSearchPref
import com.app.mlounge.ui.viewmodel.PersistAdultInHistoryPref
import com.app.mlounge.ui.viewmodel.PersistAdultInWatchlistPref
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.SetShareResourcesCoroutine
import com.app.mlounge.ui.viewmodel.ToggleBlockedProviderCoroutine
import com.app.mlounge.ui.viewmodel.TouchControlsVisibleUpdater
import com.app.mlounge.util.MoneytiserHelper
import com.valnemex.Valnemex
import kotlinx.coroutines.launch

class SettingsToggleHandler(
    val viewModel: PrefsViewModel,
    val variant: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        when (variant) {
            // This branch ignores the switch value and toggles the blocked state of one fixed
            // provider name.
            0 -> viewModel.viewModelScope.launch(block = ToggleBlockedProviderCoroutine(viewModel, "Torrentio", null))
            1 -> viewModel.viewModelScope.launch(block = PersistAdultInSearchPref(viewModel, enabled, null))
            2 -> viewModel.viewModelScope.launch(block = PersistAdultInWatchlistPref(viewModel, enabled, null))
            3 -> viewModel.viewModelScope.launch(block = PersistAdultInHistoryPref(viewModel, enabled, null))
            4 -> viewModel.viewModelScope.launch(block = TouchControlsVisibleUpdater(viewModel, enabled, null))
            5 -> viewModel.viewModelScope.launch(block = AutoSaveProgressUpdater(viewModel, enabled, null))
            6 -> viewModel.viewModelScope.launch(block = AutoLoadLastSaveUpdater(viewModel, enabled, null))
            else -> {
                // The write is launched first and runs asynchronously, so the SDK calls below do
                // not wait for it. Turning the switch off only stores the choice and stops nothing
                // in this handler.
                viewModel.viewModelScope.launch(block = SetShareResourcesCoroutine(viewModel, enabled, null))
                // Turning the switch on opts in and starts the SDK if it is not running yet.
                if (enabled) {
                    MoneytiserHelper.started
                    Valnemex.optIn()
                    // Checking isRunning first means a repeated switch-on does not call start a
                    // second time.
                    if (!Valnemex.isRunning()) {
                        Valnemex.start("YOUR_VALNEMEX_KEY")
                    }
                }
            }
        }
    }
}
