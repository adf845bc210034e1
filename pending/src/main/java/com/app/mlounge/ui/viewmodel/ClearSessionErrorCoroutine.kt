package com.app.mlounge.ui.viewmodel

internal suspend fun AuthViewModel.clearSessionErrorCoroutine() {
    // If logout throws, authState keeps its previous value.
    authRepository.logout()
    authState.value = AuthState()
}
