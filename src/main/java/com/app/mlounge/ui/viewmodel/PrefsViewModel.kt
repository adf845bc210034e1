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
    val flagFlow = prefs.flagFlow
    val sortFlow = prefs.sortFlow
    val favoritesFlow = prefs.favoritesFlow
    val listModeFlow = prefs.listModeFlow
    val hiddenFlow = prefs.hiddenFlow
    val lastGroupFlow = prefs.lastGroupFlow
    val lastChannelFlow = prefs.lastChannelFlow
    val volumeFlow = prefs.volumeFlow
    val aspectFlow = prefs.aspectFlow
    val playerFlow = prefs.playerFlow
    val subtitleFlow = prefs.subtitleFlow
    val audioFlow = prefs.audioFlow
    val bufferFlow = prefs.bufferFlow
    val epgFlow = prefs.epgFlow
    val settingsScreen = prefs.settingsScreen
    val qualityFlow = prefs.qualityFlow
    val decoderFlow = prefs.decoderFlow

    // The root scaffold: the external player's package, the sidebar's filters and the graph's flags.
    val externalPlayer = prefs.playerFlow
    val adultEnabled = prefs.adultContentEnabled
    val hiddenTabs = prefs.favoritesFlow
    val debridEnabled = prefs.debridEnabled
    val downloadsEnabled = prefs.downloadsEnabled

    /**
     * Fire-and-forget: the write runs in viewModelScope and may be cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun setAdultEnabled(enabled: Boolean) {
        viewModelScope.launch { prefs.context.dataStore.edit { it[prefs.booleanPref] = enabled } }
    }
}
