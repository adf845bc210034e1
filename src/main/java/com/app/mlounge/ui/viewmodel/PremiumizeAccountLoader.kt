/*
 * Reads the stored premiumizeApiKey once and, only if it is non-empty, fetches user info through
 * premiumizeManager while premiumizeState is marked as loading.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

class PremiumizeAccountLoader(private val viewModel: AuthViewModel) {
    suspend fun run() {
        val token = viewModel.prefs.premiumizeApiKey.first()
        if (!token.isNullOrEmpty()) {
            viewModel.premiumizeState.value = viewModel.premiumizeState.value.copy(isLoading = true)
            val info = viewModel.premiumizeManager.getUserInfo()
            // Each copy starts from the current state, so other fields are kept; a null info is
            // treated as failure and sets the error.
            viewModel.premiumizeState.value = viewModel.premiumizeState.value.copy(
                isLoading = false,
                userInfo = info,
                error = if (info == null) "Failed to load account info" else null
            )
        }
    }
}
