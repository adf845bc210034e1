/*
 * Keeps one MutableStateFlow per account panel, each also exposed read-only, and signs in two
 * ways. Real-Debrid and Trakt use device-code flows, whose polling runs in authJob so cancelAuth
 * can cancel it. Premiumize and TorBox use API-key checks, which show loading and then either a
 * logged-in state or an error. Each logout runs in viewModelScope, through its own helper or
 * inline code.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.RealDebridManager
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.data.remote.trakt.TraktManager
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The accounts of the services screen: Real-Debrid, Premiumize, TorBox and Trakt. The account
 * loaders and sign-in pollers in this package write the states.
 */
class AuthViewModel(
    val prefs: PreferencesStore,
    val realDebridManager: RealDebridManager,
    val premiumizeManager: PremiumizeManager,
    val torBoxManager: TorBoxManager,
    val traktManager: TraktManager,
    val traktSyncManager: TraktSyncManager,
) : ViewModel() {

    /**
     * Left public and mutable so that extension helpers such as clearTorBoxSessionCoroutine can
     * assign them.
     */
    val realDebridState = MutableStateFlow(RealDebridUiState())
    val premiumizeState = MutableStateFlow(PremiumizeState())
    val torBoxState = MutableStateFlow(AuthState())
    val traktState = MutableStateFlow(TraktUiState())

    val realDebrid: StateFlow<RealDebridUiState> = realDebridState.asStateFlow()
    val premiumize: StateFlow<PremiumizeState> = premiumizeState.asStateFlow()
    val torBox: StateFlow<AuthState> = torBoxState.asStateFlow()
    val trakt: StateFlow<TraktUiState> = traktState.asStateFlow()
    /**
     * Holds only the latest device sign-in; starting another overwrites it without cancelling the
     * earlier job, so cancelAuth then reaches only the newer one.
     */
    private var authJob: kotlinx.coroutines.Job? = null

    init {
        // Each account with a stored token is loaded on its own, so one failing leaves the others.
        viewModelScope.launch { runCatching { runLoadRealDebridAccountJob(this@AuthViewModel) } }
        viewModelScope.launch { runCatching { PremiumizeAccountLoader(this@AuthViewModel).run() } }
        viewModelScope.launch { runCatching { TorBoxAccountLoader(this@AuthViewModel).run() } }
        viewModelScope.launch { runCatching { TraktAccountLoader(this@AuthViewModel).load() } }
    }

    /**
     * Starts Real-Debrid's device sign-in: the panel shows the code while pollDebridAuth waits for
     * the user to approve it.
     */
    fun startRealDebridAuth() {
        authJob = viewModelScope.launch {
            val code = realDebridManager.getDeviceCode()
            // The whole state is replaced, so a failed start also clears isConnected and any
            // earlier user info, leaving only the message.
            if (code == null) {
                realDebridState.value = RealDebridUiState(errorMessage = "Could not start sign-in")
                return@launch
            }
            realDebridState.value = RealDebridUiState(isAuthenticating = true, authResponse = code)
            // Polling runs in this coroutine with the interval from the code response, so it is
            // part of authJob.
            pollDebridAuth(code.interval, code.deviceCode)
        }
    }

    /** Trakt's device sign-in, the same way through pollDeviceAuth. */
    fun startTraktAuth() {
        authJob = viewModelScope.launch {
            val code = traktManager.getDeviceCode()
            if (code == null) {
                traktState.value = TraktUiState(errorMessage = "Could not start sign-in")
                return@launch
            }
            traktState.value = TraktUiState(isAuthenticating = true, deviceCode = code)
            pollDeviceAuth(code.interval, this@AuthViewModel, code.deviceCode)
        }
    }
    /** A device sign-in cancelled from its code card: the panel goes back to its sign-in button. */
    fun cancelAuth() {
        authJob?.cancel()
        // Only panels that are not connected are reset, so cancelling Trakt's sign-in also clears
        // a Real-Debrid code card or error.
        if (!realDebridState.value.isConnected) realDebridState.value = RealDebridUiState()
        if (!traktState.value.isConnected) traktState.value = TraktUiState()
    }

    /** Premiumize sign-in by API key: the manager keeps the key only when the account accepts it. */
    fun loginPremiumize(apiKey: String) {
        viewModelScope.launch {
            premiumizeState.value = PremiumizeState(isLoading = true)
            // The key is trimmed first, so surrounding spaces or newlines do not fail the check;
            // the loading state already drops any earlier error.
            val info = premiumizeManager.validateApiKey(apiKey.trim())
            premiumizeState.value = if (info != null) PremiumizeState(isLoggedIn = true, userInfo = info)
                else PremiumizeState(error = "Invalid API key")
        }
    }

    /** TorBox sign-in by API key, the same way. */
    fun loginTorBox(apiKey: String) {
        viewModelScope.launch {
            torBoxState.value = AuthState(isLoading = true)
            val info = torBoxManager.validateApiKey(apiKey.trim())
            torBoxState.value = if (info != null) AuthState(isLoggedIn = true, userInfo = info)
                else AuthState(error = "Invalid API key")
        }
    }

    /**
     * TorBox's logout is written inline and does what clearTorBoxSessionCoroutine does; the other
     * three go through helpers of their own.
     */
    fun logoutRealDebrid() { viewModelScope.launch { clearSessionCoroutine() } }
    fun logoutPremiumize() { viewModelScope.launch { LogoutCoroutine(this@AuthViewModel).execute() } }
    fun logoutTorBox() { viewModelScope.launch { torBoxManager.logout(); torBoxState.value = AuthState() } }
    fun logoutTrakt() { viewModelScope.launch { stopSyncLogoutCoroutine() } }
}
