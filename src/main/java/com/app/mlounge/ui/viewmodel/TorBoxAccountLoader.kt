/*
 * Reads torBoxApiKey once and, only if a key is set, loads user info through torBoxManager with
 * torBoxState marked as loading.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

class TorBoxAccountLoader(private val viewModel: AuthViewModel) {
    suspend fun run() {
        val token = viewModel.prefs.torBoxApiKey.first()
        if (!token.isNullOrEmpty()) {
            viewModel.torBoxState.value = viewModel.torBoxState.value.copy(isLoading = true)
            val info = viewModel.torBoxManager.getUserInfo()
            // A null info leaves userInfo null and sets the error; with no key, the state is left
            // unchanged.
            viewModel.torBoxState.value = viewModel.torBoxState.value.copy(
                isLoading = false,
                userInfo = info,
                error = if (info == null) "Failed to load account info" else null
            )
        }
    }
}
