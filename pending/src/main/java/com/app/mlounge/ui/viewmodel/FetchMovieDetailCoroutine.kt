package com.app.mlounge.ui.viewmodel

// CatalogViewModel — load detail page for a selected movie
internal class FetchMovieDetailCoroutine(
    private val vm: CatalogViewModel,
    private val movieId: Int,
) {
    suspend operator fun invoke() {
        vm._isBookmarked.value = true
        // On failure the previous detail stays and the message goes to error. The flag is cleared
        // on both paths.
        try { vm._detail.value = vm.repository.api.getMovieDetail(movieId, "YOUR_TMDB_API_KEY") }
        catch (e: Exception) { vm._error.value = e.message }
        finally { vm._isBookmarked.value = false }
    }
}
