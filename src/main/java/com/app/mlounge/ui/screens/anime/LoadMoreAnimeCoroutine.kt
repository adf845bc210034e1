/*
 * Requests the next search page once the grid is scrolled near its end. The four-argument overload
 * wraps the same check in a suspend lambda and ignores its completion argument.
 */
package com.app.mlounge.ui.screens.anime

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.LoadMoreSearchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * When no item is visible, the last index counts as 0.
 */
fun LoadMoreAnimeCoroutine(gridState: LazyGridState, vm: ContentViewModel, items: State<List<*>>) { val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // The check fires within six items of the end: with 20 items, it fires at a last visible
        // index of 14 or more. The isNotEmpty guard matters because an empty list gives 0 >= -6,
        // which is true.
        if (last >= items.value.size - 6 && items.value.isNotEmpty()) {
            // Skipped after an error, or when hasNextPage is false.
            if (!vm.isLoadingMore.value && vm.hasNextPage) {
                // The genre is lowercased before it is passed as the search category.
                val category = vm.selectedGenre.value.lowercase()
                val mediaType = vm.selectedType.value
                vm.viewModelScope.launch(block = LoadMoreSearchCoroutine(vm, mediaType, category))
            }
        } }

/** The same check as the anime grid's LaunchedEffect block, keyed on the last visible index. */
@Suppress("UNUSED_PARAMETER")
fun LoadMoreAnimeCoroutine(
    gridState: LazyGridState,
    vm: ContentViewModel,
    items: State<List<*>>,
    completion: Continuation<Unit>?
): suspend (CoroutineScope) -> Unit = { LoadMoreAnimeCoroutine(gridState, vm, items) }
