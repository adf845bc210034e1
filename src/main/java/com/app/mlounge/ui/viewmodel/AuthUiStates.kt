package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.debrid.RealDebridDeviceCode
import com.app.mlounge.data.remote.debrid.RealDebridUser
import com.app.mlounge.data.remote.debrid.TorBoxUserInfo
import com.app.mlounge.data.remote.trakt.TraktDeviceCodeResponse
import com.app.mlounge.data.remote.trakt.TraktUserSettings

/**
 * The Real-Debrid panel: the signed-in user, or the device code shown while signing in.
 */
data class RealDebridUiState(
    val isConnected: Boolean = false,
    val isLoading: Boolean = false,
    val isAuthenticating: Boolean = false,
    val userInfo: RealDebridUser? = null,
    val authResponse: RealDebridDeviceCode? = null,
    val errorMessage: String? = null,
)

/**
 * The Trakt panel: the signed-in user's settings, or the device code shown while signing in.
 */
data class TraktUiState(
    val isConnected: Boolean = false,
    val isLoading: Boolean = false,
    val isAuthenticating: Boolean = false,
    val userSettings: TraktUserSettings? = null,
    val deviceCode: TraktDeviceCodeResponse? = null,
    val errorMessage: String? = null,
)

/**
 * The TorBox card: like PremiumizeState, a logged-out idle state by default.
 */
data class AuthState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val userInfo: TorBoxUserInfo? = null,
    val error: String? = null,
)
