package com.app.mlounge.ui.viewmodel

internal suspend fun runLoadGenresJob(viewModel: CatalogViewModel2) {
    try {
        val list = viewModel.chqRepo.loadCategories()
        viewModel.mutableFavorites.value = list
        // The first item is chosen only while mutableQuery is still null, keeping an existing
        // choice.
        list.firstOrNull()?.let { if (viewModel.mutableQuery.value == null) viewModel.mutableQuery.value = it }
    } catch (e: Exception) {
        // ignore
    }
}
