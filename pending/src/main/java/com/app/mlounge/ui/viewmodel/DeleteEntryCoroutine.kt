package com.app.mlounge.ui.viewmodel

/**
 * Must be called from a coroutine; the key is passed through unchanged.
 */
private suspend inline fun SettingsViewModel.deleteEntry(
    key: String,
) {
    prefs.deletePref(key)
}
