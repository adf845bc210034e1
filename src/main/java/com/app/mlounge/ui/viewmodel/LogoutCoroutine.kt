/*
 * Logs out of Premiumize, then resets the shared Premiumize state to defaults.
 */
package com.app.mlounge.ui.viewmodel

internal class LogoutCoroutine(
    private val viewModel: AuthViewModel,
) {
    suspend fun execute() {
        viewModel.premiumizeManager.logout()
        viewModel.premiumizeState.value = PremiumizeState()
    }
}
