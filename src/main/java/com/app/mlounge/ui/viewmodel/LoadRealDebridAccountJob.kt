package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

internal suspend fun runLoadRealDebridAccountJob(viewModel: AuthViewModel) {
    // Without a stored token no request is made and the state is untouched.
    if (!viewModel.realDebridManager.isLoggedIn()) return
    viewModel.realDebridState.value = viewModel.realDebridState.value.copy(isLoading = true)
    val info = viewModel.realDebridManager.getUserInfo()
    // A null info still clears isLoading and sets an error message.
    viewModel.realDebridState.value = viewModel.realDebridState.value.copy(
        isLoading = false,
        isConnected = info != null,
        userInfo = info,
        errorMessage = if (info == null) "Failed to load account info" else null
    )
}
