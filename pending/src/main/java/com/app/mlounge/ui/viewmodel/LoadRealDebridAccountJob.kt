package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

internal suspend fun runLoadRealDebridAccountJob(viewModel: AuthViewModel) {
    val token = viewModel.tokenStore.apiToken.first()
    // Without a stored token no request is made and uiState is untouched.
    if (token.isNullOrEmpty()) return
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    val info = viewModel.debridRepo.getUserInfo()
    // A null info still clears isLoading and sets an error message.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        isLoading = false,
        userInfo = info,
        error = if (info == null) "Failed to load account info" else null
    )
}
