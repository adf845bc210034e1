/*
 * Exposes the download list and the chosen download folder as StateFlows that stay shared for five
 * seconds after the last subscriber leaves.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.download.DownloadManager
import com.app.mlounge.data.local.prefs.PreferencesStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DownloadsViewModel(
    val downloadManager: DownloadManager,
    prefs: PreferencesStore,
) : ViewModel() {

    val downloads = downloadManager.downloadsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val downloadLocation = prefs.downloadLocation
        .map { location -> location.ifBlank { downloadManager.defaultLocation } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")
}
