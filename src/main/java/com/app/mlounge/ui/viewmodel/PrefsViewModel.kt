package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.launch

/**
 * Re-exposes the store's flows unchanged so screens observe one ViewModel.
 */
class PrefsViewModel(
    val prefs: PreferencesStore,
    localRepo: LibraryRepository
) : ViewModel() {
    val flagFlow = prefs.adultSectionFlow
    val sortFlow = prefs.adultPin
    val favoritesFlow = prefs.hiddenSidebarItems
    val listModeFlow = prefs.adultInSearchFlow
    val hiddenFlow = prefs.adultInWatchlist
    val lastGroupFlow = prefs.adultInHistory
    val lastChannelFlow = prefs.externalPlayerName
    val volumeFlow = prefs.controlsOpacity
    val aspectFlow = prefs.aspectRatio
    val playerFlow = prefs.externalPlayerPackage
    val subtitleFlow = prefs.touchControlsVisible
    val audioFlow = prefs.autoSaveProgress
    val bufferFlow = prefs.autoLoadLastSave
    val epgFlow = prefs.shareResourcesEnabled
    val settingsScreen = prefs.themeMode
    val qualityFlow = prefs.blockedProviders
    val decoderFlow = prefs.decoderFlow

    // The root scaffold: the external player's package, the sidebar's filters and the graph's flags.
    val externalPlayer = prefs.externalPlayerPackage
    val adultEnabled = prefs.adultContentEnabled
    val hiddenTabs = prefs.hiddenSidebarItems
    val debridEnabled = prefs.debridEnabled
    val downloadsEnabled = prefs.downloadsEnabled

    /**
     * Fire-and-forget: the write runs in viewModelScope and may be cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun setAdultEnabled(enabled: Boolean) {
        viewModelScope.launch { prefs.context.dataStore.edit { it[prefs.adultSectionKey] = enabled } }
    }
}
