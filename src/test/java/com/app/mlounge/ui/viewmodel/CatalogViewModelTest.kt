/*
 * Checks CatalogViewModel's paging: creating it loads page one of the movie catalogue, and one
 * more LoadMoviesCoroutine run appends page two after it, keeping the first three titles in place.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.app.mlounge.TestGraph
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theMovieCatalogueLoadsItsFirstPageThenAppendsTheSecond() {
        val vm = graph.viewModel<CatalogViewModel>()
        graph.awaitUntil { !vm.loading.value && vm.items.value.isNotEmpty() }
        assertEquals(listOf("Orbit Run", "Steel Rain", "Harbor Lights"), vm.items.value.map { it.title })
        assertEquals(2, vm.totalPages)

        // The grid's load-more effect starts the next page the same way.
        vm.viewModelScope.launch(block = LoadMoviesCoroutine(vm))
        // The size check stops this wait from passing at once, because loadingMore is already
        // false before the load starts.
        graph.awaitUntil { !vm.loadingMore.value && vm.items.value.size > 3 }
        assertEquals(listOf("Orbit Run", "Steel Rain", "Harbor Lights", "The Last Orbit", "Pancake Panic"), vm.items.value.map { it.title })
        assertEquals(2, vm.currentPage)
    }
}
