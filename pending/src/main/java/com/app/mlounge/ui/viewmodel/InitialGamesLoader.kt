package com.app.mlounge.ui.viewmodel

suspend fun loadInitialGames(viewModel: RomLibraryViewModel) {
    viewModel.loading.value = true
    // Clears any earlier error before reloading.
    viewModel.message.value = null

    try {
        val response = viewModel.repository.api.getGames(
            viewModel.platform.value.apiPath,
            1,
            20,
            viewModel.downloadTask.value,
            viewModel.lastError.value,
        )

        // Page 1 replaces the whole list, and a null games list becomes empty.
        viewModel.romFiles.value = response.games ?: emptyList()
        viewModel.pageCount = response.totalPages
        viewModel.page = 1
    } catch (exception: Exception) {
        viewModel.message.value = exception.message ?: "Failed to load games"
    } finally {
        viewModel.loading.value = false
    }
}
