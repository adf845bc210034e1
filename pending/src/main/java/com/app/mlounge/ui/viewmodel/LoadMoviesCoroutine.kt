package com.app.mlounge.ui.viewmodel

// CatalogViewModel — load the next discover page and append unseen movies
internal class LoadMoviesCoroutine(
    private val vm: CatalogViewModel,
) {
    suspend operator fun invoke() {
        vm._isRefreshing.value = true
        try {
            val resp = vm.repository.api.discoverMovies(
                "YOUR_TMDB_API_KEY",
                vm.currentPage + 1,
                vm.sortBy.value,
                vm.selectedGenre.value?.id?.toString(),
                vm.selectedYear.value,
                vm.includeAdult.value,
            )
            // IDs already listed are skipped, so overlapping pages never add duplicates. A null
            // results list adds nothing.
            val existing = vm._items.value.map { it.id }.toSet()
            vm._items.value = vm._items.value + (resp.results ?: emptyList()).filter { it.id !in existing }
            // The page advances only after a successful fetch, so a failed load retries the same
            // page.
            vm.currentPage++
        } catch (_: Exception) {
        } finally {
            vm._isRefreshing.value = false
        }
    }
}
