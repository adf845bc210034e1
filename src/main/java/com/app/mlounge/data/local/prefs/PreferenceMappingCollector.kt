package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 reads firstMappedKey and every other mode reads secondMappedKey. A key with no stored
 * entry is forwarded as null.
 */
class PreferenceMappingCollector(
    val collector: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Forwards the value of the key selected by mode.
        when (mode) {
            0 -> collector.emit(value[PreferencesStore.firstMappedKey])
            else -> collector.emit(value[PreferencesStore.secondMappedKey])
        }
    }
}
