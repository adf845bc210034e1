/*
 * Immutable snapshot of a Premiumize login: status flags, account info when known, and any error
 * message.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.debrid.PremiumizeUserInfo

data class PremiumizeState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val userInfo: PremiumizeUserInfo? = null,
    val error: String? = null,
)
