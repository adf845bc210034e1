package com.app.mlounge.ui.screens.games

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GamesSectionTest {
    // More SNES games than a page of 20 holds, and two Genesis games.
    private val graph = TestGraph(Files.createTempDirectory("games").toFile().also { dir ->
        val snes = (1..25).map { mapOf("platform" to "snes", "slug" to "snes-$it", "name" to "Snes %02d".format(it), "year" to "1992", "genre" to "rpg", "rom_size" to 16) }
        val genesis = listOf("platformer", "fighting").map { mapOf("platform" to "sega-genesis", "slug" to "md-$it", "name" to "Md $it", "year" to "1993", "genre" to it, "rom_size" to 64) }
        File(dir, "games.json").writeText(Gson().toJson(mapOf("games" to snes + genesis)))
    })

    @After
    fun close() = graph.close()

    @Test
    fun theLibraryPagesPerPlatformFiltersAndAGamesRomDownloads() {
        val vm = graph.viewModel<RomLibraryViewModel>()
        graph.awaitUntil { !vm.loadingFlow.value && vm.libraryFlow.value.size == 20 }
        // The grid's load-more effect, once scrolled near the end, starts the next page.
        vm.viewModelScope.launch(block = com.app.mlounge.ui.viewmodel.NextGamesLoader(vm))
        graph.awaitUntil { !vm.loadingMoreFlow.value && vm.libraryFlow.value.size == 25 }

        // The platform chips and the genre filter reload the list.
        GamesScreenCallbacks(vm)(GamePlatform.SEGA_GENESIS)
        graph.awaitUntil { !vm.loadingFlow.value && vm.libraryFlow.value.map { it.slug } == listOf("md-fighting", "md-platformer") }
        DownloadTaskInputCallback(vm)("platformer")
        graph.awaitUntil { !vm.loadingFlow.value && vm.libraryFlow.value.map { it.slug } == listOf("md-platformer") }

        // The game detail loads the game, and Download writes its ROM and reports it.
        runBlocking { GamePlatformLoadJob(vm, "sega-genesis", "md-platformer")(this) }
        graph.awaitUntil { vm.selectedRomFlow.value != null }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val installed = mutableStateOf(vm.isRomInstalled("md-platformer"))
        GameDownloadAction(installed, vm.selectedRomFlow.value!!, "md-platformer", vm, mutableStateOf(false), context)()
        graph.awaitUntil { installed.value }
        assertEquals("Md platformer downloaded!", ShadowToast.getTextOfLatestToast())
        assertEquals(64L, File(context.filesDir, "roms/md-platformer.md").length())
        assertTrue(vm.isRomInstalled("md-platformer"))
    }
}
