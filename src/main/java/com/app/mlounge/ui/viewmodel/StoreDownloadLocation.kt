/*
 * Private inline suspend extension that hands a location string to the prefs setter.
 */
package com.app.mlounge.ui.viewmodel

/**
 * Must be called from a coroutine; the location goes to the store unchanged.
 */
private suspend inline fun PrefsViewModel.storeDownloadLocation(
    location: String,
) {
    prefs.setDownloadLocation(location)
}
