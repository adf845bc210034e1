/*
 * Exposes PreferencesStore values as properties for the screens and writes one setting. The reads
 * are direct references to the store's properties. Some of them alias each other: externalPlayer
 * and externalPlayerPackage, and hiddenTabs and hiddenSidebarItems, read the same store members.
 * The only write edits the DataStore under adultSectionKey inside viewModelScope, so it runs
 * asynchronously and may not finish if the view model is cleared first.
 */
package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.launch

/**
 * localRepo is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class PrefsViewModel(
    val prefs: PreferencesStore,
    localRepo: LibraryRepository
) : ViewModel() {
    val adultSectionFlow = prefs.adultSectionFlow
    val adultPin = prefs.adultPin
    val hiddenSidebarItems = prefs.hiddenSidebarItems
    val adultInSearchFlow = prefs.adultInSearchFlow
    val adultInWatchlist = prefs.adultInWatchlist
    val adultInHistory = prefs.adultInHistory
    val externalPlayerName = prefs.externalPlayerName
    val controlsOpacity = prefs.controlsOpacity
    val aspectRatio = prefs.aspectRatio
    val externalPlayerPackage = prefs.externalPlayerPackage
    val touchControlsVisible = prefs.touchControlsVisible
    val autoSaveProgress = prefs.autoSaveProgress
    val autoLoadLastSave = prefs.autoLoadLastSave
    val shareResourcesEnabled = prefs.shareResourcesEnabled
    val themeMode = prefs.themeMode
    val blockedProviders = prefs.blockedProviders
    val decoderFlow = prefs.decoderFlow

    // The root scaffold: the external player's package, the sidebar's filters and the graph's flags.
    val externalPlayer = prefs.externalPlayerPackage
    val adultEnabled = prefs.adultContentEnabled
    val hiddenTabs = prefs.hiddenSidebarItems
    val debridEnabled = prefs.debridEnabled
    val downloadsEnabled = prefs.downloadsEnabled

    fun setAdultEnabled(enabled: Boolean) {
        // Returns before the edit is stored, and the new value shows up through the store's flows
        // once the edit completes.
        viewModelScope.launch { prefs.context.dataStore.edit { it[prefs.adultSectionKey] = enabled } }
    }
}
