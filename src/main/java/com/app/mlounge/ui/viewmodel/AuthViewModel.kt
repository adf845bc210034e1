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

    val realDebridState = MutableStateFlow(RealDebridUiState())
    val premiumizeState = MutableStateFlow(PremiumizeState())
    val torBoxState = MutableStateFlow(AuthState())
    val traktState = MutableStateFlow(TraktUiState())

    val realDebrid: StateFlow<RealDebridUiState> = realDebridState.asStateFlow()
    val premiumize: StateFlow<PremiumizeState> = premiumizeState.asStateFlow()
    val torBox: StateFlow<AuthState> = torBoxState.asStateFlow()
    val trakt: StateFlow<TraktUiState> = traktState.asStateFlow()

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
        viewModelScope.launch {
            val code = realDebridManager.getDeviceCode()
            if (code == null) {
                realDebridState.value = RealDebridUiState(errorMessage = "Could not start sign-in")
                return@launch
            }
            realDebridState.value = RealDebridUiState(isAuthenticating = true, authResponse = code)
            pollDebridAuth(code.interval, code.deviceCode)
        }
    }

    /** Trakt's device sign-in, the same way through pollDeviceAuth. */
    fun startTraktAuth() {
        viewModelScope.launch {
            val code = traktManager.getDeviceCode()
            if (code == null) {
                traktState.value = TraktUiState(errorMessage = "Could not start sign-in")
                return@launch
            }
            traktState.value = TraktUiState(isAuthenticating = true, deviceCode = code)
            pollDeviceAuth(code.interval, this@AuthViewModel, code.deviceCode)
        }
    }
}
