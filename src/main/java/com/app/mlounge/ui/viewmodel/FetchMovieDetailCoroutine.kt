/*
 * Loads one movie's detail into the catalog view model and keeps its detail-loading flag raised
 * while the request runs.
 */
package com.app.mlounge.ui.viewmodel

// CatalogViewModel — load detail page for a selected movie
class FetchMovieDetailCoroutine(
    private val vm: CatalogViewModel,
    private val movieId: Int,
    completion: kotlin.coroutines.Continuation<Unit>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        vm._isLoadingDetail.value = true
        // If the call fails, the earlier detail stays in place and only the error message is set.
        // The finally block clears the loading flag either way.
        try { vm._detail.value = vm.tmdbRepo.api.getMovieDetail(movieId, "YOUR_TMDB_API_KEY") }
        catch (e: Exception) { vm._error.value = e.message }
        finally { vm._isLoadingDetail.value = false }
    }
}
