package com.app.mlounge.ui.viewmodel

suspend fun updateVisibleFlag(
    viewModel: PrefsViewModel,
    visible: Boolean,
) {
    // The flag goes to prefs unchanged, and no view-model state is touched.
    viewModel.prefs.setVisible(visible)
}
