/*
 * Logs out through the debrid manager, then resets its UI state to defaults.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun AuthViewModel.clearSessionCoroutine() {
    realDebridManager.logout()
    realDebridState.value = RealDebridUiState()
}
