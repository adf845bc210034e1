/*
 * Reloads page 1 of the game list, 20 per page, for the current platform, genre and sort,
 * replacing the library and resetting paging state.
 */
package com.app.mlounge.ui.viewmodel

suspend fun loadInitialGames(viewModel: RomLibraryViewModel) {
    viewModel._loading.value = true
    viewModel._errorMessage.value = null

    try {
        val response = viewModel.chqRepo.api.getGames(
            viewModel._platform.value.apiPath,
            1,
            20,
            viewModel._genre.value,
            viewModel._sort.value,
        )

        // A null games list becomes empty, so a successful reply replaces the old library even
        // when it holds nothing.
        viewModel._library.value = response.games ?: emptyList()
        viewModel.totalPages = response.totalPages
        viewModel.currentPage = 1
    } catch (exception: Exception) {
        viewModel._errorMessage.value = exception.message ?: "Failed to load games"
    } finally {
        viewModel._loading.value = false
    }
}
