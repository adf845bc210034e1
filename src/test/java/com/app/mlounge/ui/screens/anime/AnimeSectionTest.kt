package com.app.mlounge.ui.screens.anime

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.customview.widget.e
import com.app.mlounge.TestGraph
import com.app.mlounge.data.remote.model.HiAnimeItem
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimeSectionTest {
    @get:Rule
    val rule = createComposeRule()

    // The stub's anime, one to a page.
    private val graph = TestGraph(Files.createTempDirectory("anime").toFile().also { dir ->
        File("stubs/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        File(dir, "anime.json").writeText(File("stubs/data/anime.json").readText().replace("\"page_size\": 2", "\"page_size\": 1"))
    })

    @After
    fun close() = graph.close()

    @Test
    fun theCatalogueListsByTypeAndGenreAndPagesAndAnEpisodeOpensItsSources() {
        val vm = graph.viewModel<ContentViewModel>()
        fun names() = vm.items.value.map { (it as HiAnimeItem).displayName }
        // TV series of the genre "action", the first page.
        graph.awaitUntil { !vm.isLoading.value && vm.items.value.isNotEmpty() }
        assertEquals(listOf("Iron Garden"), names())
        // The grid's load-more effect appends the next page.
        LoadMoreAnimeCoroutine(LazyGridState(), vm, mutableStateOf(vm.items.value))
        graph.awaitUntil { !vm.isLoadingMore.value && vm.items.value.size == 2 }
        assertEquals(listOf("Iron Garden", "Sky Blade"), names())
        // A type chip and a genre chip reload the list.
        coil3.e(4, vm, "movie")()
        graph.awaitUntil { !vm.isLoading.value && names() == listOf("Sky Blade: Horizon") }
        coil3.e(4, vm, "tv")()
        graph.awaitUntil { !vm.isLoading.value && names() == listOf("Iron Garden") }
        vm.setGenre("comedy")
        graph.awaitUntil { !vm.isLoading.value && names() == listOf("Tea Club") }

        val opened = mutableListOf<Triple<String, String, String>>()
        rule.setContent {
            e.a("sky-blade-11", {}, {}, { _: Any?, _: Any?, _: Any? -> }, { type, id, title -> opened += Triple(type, id, title) }, vm, currentComposer, 0, 0)
        }
        graph.awaitUntil { rule.waitForIdle(); rule.onAllNodesWithText("Episode 2: Storm").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Sky Blade").assertExists()
        rule.onNodeWithText("Episode 1: Wind").performClick()
        assertEquals(Triple("anime", "sky-blade-11?ep=1", "Sky Blade - Wind"), opened.single())

        val sources = graph.viewModel<SourcesViewModel>(mapOf("type" to opened[0].first, "id" to opened[0].second, "title" to opened[0].third))
        graph.awaitUntil { !sources.loading.value && sources.streams.value.isNotEmpty() }
        assertEquals(3, sources.streams.value.size)
    }
}
