/*
 * Stops syncing, logs out, then resets the Trakt UI state.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun AuthViewModel.stopSyncLogoutCoroutine() {
    traktSyncManager.stopSync()
    traktManager.logout()
    traktState.value = TraktUiState()
}
