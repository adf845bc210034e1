/*
 * Loads chqRepo's categories into the view model. An empty list is stored as is and leaves the
 * query alone, and an exception changes neither.
 */
package com.app.mlounge.ui.viewmodel

internal suspend fun runLoadCategoriesJob(viewModel: AdultViewModel) {
    try {
        val list = viewModel.chqRepo.loadCategories()
        viewModel._categories.value = list
        // The first item is chosen only while _query is still null, keeping an existing
        // choice.
        list.firstOrNull()?.let { if (viewModel._query.value == null) viewModel._query.value = it }
    } catch (e: Exception) {
        // ignore
    }
}
