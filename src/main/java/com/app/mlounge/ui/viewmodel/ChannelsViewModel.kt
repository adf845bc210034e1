/*
 * Holds the live-channel screen's state as mutable flows, each paired with a read-only view.
 * Construction starts two independent coroutines in viewModelScope, one for groups and one for
 * channels, so they have no fixed order. Both use the selected provider, and the channel search
 * also uses the selected group and the search text. To refresh the list, a caller sets those
 * mutable flows and then calls searchChannels.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.data.remote.model.IptvGroup
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChannelsViewModel(
    val chqRepo: ChqRepository,
    val localRepo: LibraryRepository
) : ViewModel() {
    /**
     * Each mutable flow is public next to its read-only view, so any holder of this view model can
     * write state directly.
     */
    val mutableChannels = MutableStateFlow<List<IptvChannel>>(emptyList())
    val channels = mutableChannels.asStateFlow()

    val mutableGroups = MutableStateFlow<List<IptvGroup>>(emptyList())
    val groups = mutableGroups.asStateFlow()

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    val mutableError = MutableStateFlow<String?>(null)
    val error = mutableError.asStateFlow()

    val mutableSelectedProvider = MutableStateFlow<String?>(null)
    val selectedProvider = mutableSelectedProvider.asStateFlow()

    val mutableSelectedGroup = MutableStateFlow<String?>(null)
    val selectedGroup = mutableSelectedGroup.asStateFlow()

    val mutableSearchText = MutableStateFlow("")
    val searchText = mutableSearchText.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nobody collects are lost.
     */
    // Messages for the screen's toasts.
    val mutableEvents = MutableSharedFlow<String>()
    val events = mutableEvents.asSharedFlow()

    val defaultProviders = ChqRepository.LIVE_PROVIDERS

    /**
     * At construction, the provider and group are null and the search text is empty, so the first
     * search runs with the fallback query and no filters.
     */
    init {
        viewModelScope.launch { LoadGroupsCoroutine() }

        searchChannels()
    }

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so the search that
     * finishes last sets the channels.
     */
    fun searchChannels() { viewModelScope.launch { SearchChannelsCoroutine() } }
}
