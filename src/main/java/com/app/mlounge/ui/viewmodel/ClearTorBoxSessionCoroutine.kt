/*
 * Signs TorBox out, then resets the card to a default AuthState.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun AuthViewModel.clearTorBoxSessionCoroutine() {
    // If logout throws, torBoxState keeps its previous value.
    torBoxManager.logout()
    torBoxState.value = AuthState()
}
