package com.app.mlounge.ui.viewmodel

suspend fun updateVolume(
    viewModel: PrefsViewModel,
    value: Float,
) {
    // The value is passed through as is, with no range check here.
    viewModel.prefs.setVolume(value)
}
