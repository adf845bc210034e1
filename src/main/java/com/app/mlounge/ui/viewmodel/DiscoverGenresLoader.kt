/*
 * Fills DiscoverViewModel's genres from tmdbRepo when load runs inside a coroutine.
 */
package com.app.mlounge.ui.viewmodel

internal class DiscoverGenresLoader(private val viewModel: DiscoverViewModel) {
    suspend fun load() {
        try {
            // On any failure the previous genres stay.
            viewModel._genres.value = viewModel.tmdbRepo.getGenres()
        } catch (_: Exception) { }
    }
}
