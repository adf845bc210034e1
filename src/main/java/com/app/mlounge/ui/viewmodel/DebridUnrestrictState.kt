/*
 * Immutable state for a debrid unrestrict flow; every field defaults to false, null or empty, so a
 * fresh instance means idle.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream

data class DebridUnrestrictState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val showServicePicker: Boolean = false,
    val pendingStream: ChqStream? = null,
    val availableServices: List<DebridProvider> = emptyList(),
)
