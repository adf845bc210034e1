/*
 * Fetches the next discover page using the view model's sort, genre, year and adult filters, then
 * appends only the movies not already listed.
 */
package com.app.mlounge.ui.viewmodel

// CatalogViewModel — load the next discover page and append unseen movies
class LoadMoviesCoroutine(
    private val vm: CatalogViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        vm._loadingMore.value = true
        try {
            val resp = vm.tmdbRepo.api.discoverMovies(
                "YOUR_TMDB_API_KEY",
                vm.currentPage + 1,
                vm._sortOrder.value,
                vm._selectedGenre.value?.id?.toString(),
                vm._selectedYear.value,
                vm._includeAdult.value,
            )
            // Ids are collected first so that repeats across pages are dropped. For example, items
            // 1,2 plus results 2,3 give 1,2,3.
            val existing = vm._items.value.map { it.id }.toSet()
            vm._items.value = vm._items.value + (resp.results ?: emptyList()).filter { it.id !in existing }
            // The page counter advances only after a successful fetch, so a failed page is
            // requested again on the next call.
            vm.currentPage++
        } catch (_: Exception) {
        } finally {
            vm._loadingMore.value = false
        }
    }
}
