/*
 * Private suspend extension that passes a Boolean straight to the prefs setter.
 */
package com.app.mlounge.ui.viewmodel

/**
 * Must be called from a coroutine; the value goes to the store unchanged.
 */
private suspend fun PrefsViewModel.persistAdultSectionEnabled(
    value: Boolean,
) {
    prefs.setAdultSectionEnabled(value)
}
