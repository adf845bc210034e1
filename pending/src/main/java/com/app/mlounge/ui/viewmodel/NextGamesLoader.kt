package com.app.mlounge.ui.viewmodel

suspend fun loadNextGames(viewModel: RomLibraryViewModel) {
    viewModel.refreshing.value = true

    try {
        val response = viewModel.repository.api.getGames(
            viewModel.platform.value.apiPath,
            viewModel.page + 1,
            20,
            viewModel.downloadTask.value,
            viewModel.lastError.value,
        )
        // Slugs already listed are dropped, so overlapping pages add no duplicates.
        val existingSlugs = viewModel.romFiles.value.map { it.slug }.toSet()
        viewModel.romFiles.value = viewModel.romFiles.value + response.games.orEmpty()
            .filterNot { it.slug in existingSlugs }
        // The page advances only after a successful fetch, so a failed page is requested again
        // next call.
        viewModel.page += 1
    } catch (exception: Exception) {
        // Errors while loading the next page are ignored.
    } finally {
        viewModel.refreshing.value = false
    }
}
