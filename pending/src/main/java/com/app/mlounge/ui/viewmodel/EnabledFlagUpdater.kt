package com.app.mlounge.ui.viewmodel

suspend fun updateEnabledFlag(
    viewModel: PrefsViewModel,
    enabled: Boolean,
) {
    // The flag goes to prefs unchanged, and no view-model state changes here.
    viewModel.prefs.setEnabled(enabled)
}
