/*
 * Checks how DiscoverViewModel pages TV shows against a five-show catalogue built for this test:
 * the first view lists the trending show ahead of page one, and later pages add only shows not yet
 * listed.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.TestGraph
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    // Five shows, three a page; only "Fresh" is recent enough for today's trending list.
    private val shows = listOf("Alpha" to 90.0, "Bravo" to 80.0, "Charlie" to 70.0, "Fresh" to 60.0, "Echo" to 50.0)
    private val graph = TestGraph(Files.createTempDirectory("tmdb").toFile().also { dir ->
        val tv = shows.mapIndexed { i, (name, popularity) ->
            mapOf("id" to 300 + i, "name" to name, "first_air_date" to if (name == "Fresh") "2026-01-01" else "2010-01-01",
                "vote_average" to 7.0, "vote_count" to 10, "popularity" to popularity, "genre_ids" to listOf(18), "adult" to false, "seasons" to emptyList<Any>())
        }
        // A page_size of 3 over five shows gives two pages, three shows then two, which is where
        // the totalPages of 2 checked at the end comes from.
        File(dir, "tmdb.json").writeText(Gson().toJson(mapOf("page_size" to 3, "genres" to emptyList<Any>(), "movies" to emptyList<Any>(), "tv" to tv, "people" to emptyList<Any>())))
    })

    @After
    fun close() = graph.close()

    @Test
    fun theNextTvShowPageIsAppendedWithoutTheShowsAlreadyListed() {
        val vm = graph.viewModel<DiscoverViewModel>()
        graph.awaitUntil { !vm.isLoading.value && vm.items.value.isNotEmpty() }
        // Fresh, the only recent show, comes first, followed by page one's three shows.
        assertEquals(listOf("Fresh", "Alpha", "Bravo", "Charlie"), vm.items.value.map { it.title })

        // Page 1 holds only shows already listed; page 2 holds "Fresh" again and "Echo": only "Echo" is added.
        vm.loadTvShowsPage()
        // The page number moving to 1 marks that this request has finished, so the size check that
        // follows can show it added nothing.
        graph.awaitUntil { vm.page == 1 && !vm.hasMore.value }
        assertEquals(4, vm.items.value.size)
        vm.loadTvShowsPage()
        graph.awaitUntil { vm.page == 2 && !vm.hasMore.value }
        assertEquals(listOf("Fresh", "Alpha", "Bravo", "Charlie", "Echo"), vm.items.value.map { it.title })
        // Two pages of three: the load-more effect stops at the last one.
        assertEquals(2, vm.totalPages)
    }
}
