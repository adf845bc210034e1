/*
 * Carries one provider's name, search state and count of streams found.
 */
package com.app.mlounge.ui.viewmodel

data class ProviderStatus(
    val name: String,
    val state: LoadStatus,
    val streamCount: Int = 0
)
