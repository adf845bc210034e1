/*
 * Checks RomLibraryViewModel's paging over 25 generated SNES games: the first load fills one page,
 * and one NextGamesLoader run appends the rest in name order.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.app.mlounge.TestGraph
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RomLibraryViewModelTest {
    // More SNES games than one page of 20 holds.
    private val names = (1..25).map { "Game %02d".format(it) }
    /**
     * Zero-padded names make a sort by name, as BackendRoutes does, match this list's order: Game
     * 02 sorts before Game 10, where Game 2 would sort after it.
     */
    private val graph = TestGraph(Files.createTempDirectory("games").toFile().also { dir ->
        val games = names.map { mapOf("platform" to "snes", "slug" to it.lowercase().replace(' ', '-'), "name" to it, "year" to "1990", "genre" to "rpg", "rom_size" to 16) }
        File(dir, "games.json").writeText(Gson().toJson(mapOf("games" to games)))
    })

    @After
    fun close() = graph.close()

    @Test
    fun theRomLibraryLoadsItsFirstPageThenAppendsTheSecond() {
        val vm = graph.viewModel<RomLibraryViewModel>()
        graph.awaitUntil { !vm.loadingFlow.value && vm.libraryFlow.value.isNotEmpty() }
        assertEquals(20, vm.libraryFlow.value.size)
        // 25 games on pages of 20 need two pages, 20 games then 5.
        assertEquals(2, vm.totalPages)

        // The games grid's load-more effect starts the next page the same way.
        vm.viewModelScope.launch(block = NextGamesLoader(vm))
        // The size check matters because loadingMoreFlow is already false before the load starts.
        graph.awaitUntil { !vm.loadingMoreFlow.value && vm.libraryFlow.value.size > 20 }
        assertEquals(names, vm.libraryFlow.value.map { it.name })
        assertEquals(2, vm.currentPage)
    }
}
