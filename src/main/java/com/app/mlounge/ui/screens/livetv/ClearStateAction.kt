package com.app.mlounge.ui.screens.livetv

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import com.app.mlounge.ui.viewmodel.LoadGroupsCoroutine
import kotlinx.coroutines.launch

/**
 * Clears channel filters. Mode 0 also clears the selected group and reloads the groups;
 * any other mode only clears the search query.
 */
class ClearStateAction(
    private val viewModel: ChannelsViewModel,
    private val mode: Int
) : Function0<Unit> {
    /**
     * Mode 0 resets both filters. The group reload is launched and not awaited, so searchChannels
     * below runs without waiting for it.
     */
    override fun invoke() {
        if (mode == 0) {
            viewModel.mutableSelectedProvider.value = null
            viewModel.mutableSelectedGroup.value = null
            viewModel.viewModelScope.launch(block = LoadGroupsCoroutine(viewModel, null))
            viewModel.searchChannels()
        } else {
            // Only the search query is cleared here. The selected group is left as it is.
            viewModel.mutableSelectedGroup.value = null
            viewModel.searchChannels()
        }
    }
}
