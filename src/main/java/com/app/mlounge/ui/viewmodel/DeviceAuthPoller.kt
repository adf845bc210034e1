/*
 * Polls Trakt with a device code until a token comes back, then loads user settings, marks Trakt
 * as connected and starts periodic sync. If no token arrives after 120 tries, it reports a timeout
 * instead.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun pollDeviceAuth(
    intervalSeconds: Int,
    authViewModel: AuthViewModel,
    deviceCode: String,
) {
    // Seconds become milliseconds with a 5-second floor: 3 gives 5000 ms and 10 gives 10000 ms.
    val pollInterval = (intervalSeconds * 1000L).coerceAtLeast(5000L)
    val maxAttempts = 120
    for (attempt in 0 until maxAttempts) {
        // The delay comes first, so even the first poll waits a full interval.
        delay(pollInterval)
        try {
            val token = authViewModel.traktManager.pollDeviceToken(deviceCode)
            if (token != null) {
                val settings = authViewModel.traktManager.getUserSettings()
                authViewModel.traktState.value = TraktUiState(isConnected = true, userSettings = settings)
                authViewModel.traktSyncManager.startPeriodicSync()
                return
            }
        } catch (e: Exception) {
            // A failed poll counts as an attempt; polling goes on.
        }
    }
    // The copy keeps the earlier state, clears loading and sets the timeout message.
    authViewModel.traktState.value = authViewModel.traktState.value.copy(
        isLoading = false,
        errorMessage = "Authentication timed out. Please try again."
    )
}
