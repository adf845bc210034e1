package com.app.mlounge.ui.viewmodel

suspend fun loadGameDetail(
    viewModel: RomLibraryViewModel,
    gameSlug: String,
) {
    viewModel.showDialog.value = true

    try {
        viewModel.selectedRom.value = viewModel.repository.api.getGameDetail(
            viewModel.platform.value.apiPath,
            gameSlug,
        )
    } catch (exception: Exception) {
        // On failure, selectedRom keeps its previous value. The message may be null.
        viewModel.message.value = exception.message
    } finally {
        viewModel.showDialog.value = false
    }
}
