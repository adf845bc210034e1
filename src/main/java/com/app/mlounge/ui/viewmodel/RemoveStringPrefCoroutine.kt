package com.app.mlounge.ui.viewmodel

/**
 * Must be called from a coroutine; the key goes to the store unchanged.
 */
private suspend inline fun PrefsViewModel.removeStringPref(
    key: String,
) {
    prefs.setDownloadLocation(key)
}
