/*
 * Restores a saved Trakt session. With no stored token it returns at once; otherwise it marks
 * traktState loading, refreshes the token when needed, fetches the settings and records the
 * outcome.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

/**
 * Loads the signed-in account's settings into traktState and starts periodic sync once they load.
 */
internal class TraktAccountLoader(private val viewModel: AuthViewModel) {
    suspend fun load() {
        val savedAccessToken = viewModel.prefs.traktAccessToken.first()
        if (savedAccessToken.isNullOrEmpty()) return

        viewModel.traktState.value = viewModel.traktState.value.copy(isLoading = true)

        // Ensure token is valid
        if (viewModel.traktManager.needsTokenRefresh()) {
            viewModel.traktManager.refreshAccessToken()
        }

        val settings = viewModel.traktManager.getUserSettings()
        // A null settings result counts as a failed connection, and isLoading is cleared in both
        // outcomes.
        viewModel.traktState.value = viewModel.traktState.value.copy(
            isLoading = false,
            isConnected = settings != null,
            userSettings = settings,
            errorMessage = if (settings == null) "Failed to load account info" else null
        )

        if (settings != null) {
            viewModel.traktSyncManager.startPeriodicSync()
        }
    }
}
