/*
 * Polls a device-code sign-in until credentials arrive or the attempts run out, then writes the
 * outcome into realDebridState.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.delay

suspend fun AuthViewModel.pollDebridAuth(
    intervalSeconds: Int,
    deviceCode: String
) {
    // The interval is in milliseconds and never below 5000: 2 seconds gives 5000, 10 gives 10000.
    // With 120 attempts, the wait lasts at least 10 minutes.
    val pollInterval = maxOf(intervalSeconds * 1000L, 5000L)
    val maxAttempts = 120
    
    repeat(maxAttempts) {
        delay(pollInterval)
        
        try {
            val creds = realDebridManager.pollDeviceCredentials(deviceCode)
            if (creds != null) {
                val user = realDebridManager.getUserInfo()
                realDebridState.value = RealDebridUiState(isConnected = true, userInfo = user)
                // This return leaves the whole function, so the timeout state below is not
                // written.
                return
            }
        } catch (e: Exception) {}
    }
    
    realDebridState.value = realDebridState.value.copy(
        isLoading = false,
        errorMessage = "Authentication timed out. Please try again."
    )
}
