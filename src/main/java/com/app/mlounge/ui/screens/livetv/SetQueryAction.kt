package com.app.mlounge.ui.screens.livetv

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import com.app.mlounge.ui.viewmodel.LoadGroupsCoroutine
import kotlinx.coroutines.launch

/**
 * Mode 0 selects [query] as the group, clears the search query and reloads the groups;
 * any other mode sets [query] as the search query.
 */
class SetQueryAction(
    private val viewModel: ChannelsViewModel,
    private val query: String,
    private val mode: Int
) : Function0<Unit> {
    /**
     * Mode 0 always drops the search query when a group is picked. The group reload is launched
     * and searchChannels runs at once, without waiting for it.
     */
    override fun invoke() {
        if (mode == 0) {
            viewModel.mutableSelectedProvider.value = query
            viewModel.mutableSelectedGroup.value = null
            viewModel.viewModelScope.launch(block = LoadGroupsCoroutine(viewModel, null))
            viewModel.searchChannels()
        } else {
            // The selected group is left unchanged.
            viewModel.mutableSelectedGroup.value = query
            viewModel.searchChannels()
        }
    }
}
