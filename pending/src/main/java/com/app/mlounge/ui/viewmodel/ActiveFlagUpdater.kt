package com.app.mlounge.ui.viewmodel

suspend fun updateActiveFlag(
    viewModel: PrefsViewModel,
    active: Boolean,
) {
    // The flag goes to prefs unchanged, and errors from setActive reach the caller.
    viewModel.prefs.setActive(active)
}
