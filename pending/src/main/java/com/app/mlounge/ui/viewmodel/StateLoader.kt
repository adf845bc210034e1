package com.app.mlounge.ui.viewmodel

internal class StateLoader(private val viewModel: DiscoverViewModel) {
    suspend fun load() {
        try {
            // Genres go into mutableFavorites. On any failure the previous value stays.
            viewModel.mutableFavorites.value = viewModel.tmdbRepo.getGenres()
        } catch (_: Exception) { }
    }
}
