/*
 * Replaces CatalogViewModel's genres with the list from tmdbRepo when invoked from a coroutine; a
 * later call simply overwrites the earlier result.
 */
package com.app.mlounge.ui.viewmodel

// CatalogViewModel — load genres from the repository into state
internal class LoadMovieGenresCoroutine(
    private val vm: CatalogViewModel,
) {
    suspend operator fun invoke() {
        // On any failure the previous genres stay in state and no error is recorded.
        try { vm._genres.value = vm.tmdbRepo.getGenres() } catch (_: Exception) {}
    }
}
