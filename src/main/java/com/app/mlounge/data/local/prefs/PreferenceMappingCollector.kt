package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 reads DOWNLOAD_LOCATION and every other mode reads PREMIUMIZE_API_KEY. A key with no stored
 * entry is forwarded as null.
 */
class PreferenceMappingCollector(
    val collector: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Forwards the value of the key selected by mode.
        when (mode) {
            0 -> collector.emit(value[PreferencesStore.DOWNLOAD_LOCATION])
            else -> collector.emit(value[PreferencesStore.PREMIUMIZE_API_KEY])
        }
    }
}
