package com.app.mlounge.ui.screens.adult

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.CatalogViewModel2
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.ui.viewmodel.runLoadGenresJob
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdultSectionTest {
    // More videos of one category than a page of 30 holds.
    private val graph = TestGraph(Files.createTempDirectory("adult").toFile().also { dir ->
        File("stubs/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val videos = (1..35).map {
            mapOf("id" to "v$it", "title" to "Video $it", "keywords" to "a, b", "category" to "outdoor", "views" to it, "rate" to "4.0",
                "added" to "2024-01-%02d 10:00:00".format(it % 28 + 1), "length_min" to "10:00", "sources" to mapOf("720p" to "v$it-720.mp4", "1080p" to "v$it-1080.mp4"))
        }
        File(dir, "adult.json").writeText(Gson().toJson(mapOf("videos" to videos)))
    })

    @After
    fun close() = graph.close()

    @Test
    fun theCatalogueBrowsesAndPagesAndADetailsWatchReachesItsQualities() {
        val vm = graph.viewModel<CatalogViewModel2>()
        // The screen's effects: the categories (the first becomes the query), the search, the next page.
        vm.viewModelScope.launch { runLoadGenresJob(vm) }
        graph.awaitUntil { vm.query.value != null }
        runBlocking { EmptyResultsEffect(vm, mutableStateOf(vm.query.value), mutableStateOf(vm.items.value)) }
        graph.awaitUntil { !vm.isLoading.value && vm.items.value.isNotEmpty() }
        assertEquals(30, vm.items.value.size)
        // The grid's scroll effect, once near the end, starts the next page.
        vm.viewModelScope.launch(block = com.app.mlounge.ui.viewmodel.LoadEpornerPageJob(vm, vm.query.value!!))
        graph.awaitUntil { !vm.hasMore.value && vm.items.value.size == 35 }

        val id = vm.items.value.first().id
        runBlocking { LoadDetailEffect(vm, id, null)(this) }
        graph.awaitUntil { vm.videoDetail.value != null }
        val detail = vm.videoDetail.value!!
        val opened = mutableListOf<Triple<String, String, String>>()
        WatchClickAction(vm, detail, { type, videoId, title -> opened += Triple(type, videoId, title) }, id, 0)()
        assertEquals(Triple("adult", id, detail.title!!), opened.single())
        coil3.e(2, vm, detail)()
        graph.awaitUntil { runBlocking { vm.localRepo.observeInWatchlist("adult_$id").first() } }

        val sources = graph.viewModel<SourcesViewModel>(mapOf("type" to "adult", "id" to id, "title" to detail.title))
        graph.awaitUntil { !sources.loading.value && sources.streams.value.isNotEmpty() }
        assertEquals(setOf("720p", "1080p"), sources.streams.value.map { it.quality }.toSet())
        assertTrue(sources.streams.value.all { it.url.endsWith(".mp4") })
    }
}
