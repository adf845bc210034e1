/*
 * Checks SourcesViewModel's per-provider rows and merged stream list for a movie, an anime episode
 * and a TV episode, with some providers blocked beforehand through PrefsViewModel.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourcesViewModelTest {
    /**
     * JUnit makes a new instance for every test, so each test builds its own graph and closes it
     * afterwards.
     */
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun movieSourcesComeFromTheEnabledProvidersAndLeaveOutABlockedOne() {
        // The settings' provider switch blocks Vidzee.
        runBlocking { graph.viewModel<PrefsViewModel>().toggleBlockedProvider("Vidzee") }

        val vm = graph.viewModel<SourcesViewModel>(mapOf("type" to "movie", "id" to "101", "title" to "Harbor"))
        // Waiting for no row to be SEARCHING, as well as for loading to end, lets every provider's
        // row settle before the rows are read.
        graph.awaitUntil { !vm.loading.value && vm.providers.value.none { it.state == LoadStatus.SEARCHING } }

        val rows = vm.providers.value.associateBy { it.name }
        // A blocked provider gets no row at all, not a failed one.
        assertFalse("Vidzee" in rows)
        assertEquals(LoadStatus.DONE, rows.getValue("MultiEmbed").state)
        assertEquals(2, rows.getValue("MultiEmbed").streamCount)
        // Vidrock is down on the server, so its row fails while the others finish.
        assertEquals(LoadStatus.FAILED, rows.getValue("Vidrock").state)
        // Torrentio is on while the block-list leaves it out.
        assertEquals(listOf("MultiEmbed 1080p", "MultiEmbed 720p", "Harbor.Lights.2021.2160p"), vm.streams.value.map { it.name })
    }

    @Test
    fun animeServersEachProduceTheirStreams() {
        // The id carries the episode after ?ep=, and BackendRoutes splits it into anime
        // sky-blade-11 and episode 1.
        val vm = graph.viewModel<SourcesViewModel>(mapOf("type" to "anime", "id" to "sky-blade-11?ep=1", "title" to "Sky Blade"))
        graph.awaitUntil { !vm.loading.value }

        val rows = vm.providers.value.associateBy({ it.name }, { it.state to it.streamCount })
        // The server-list row yields no stream itself; each server and category it lists gets its
        // own row with one stream, three in all.
        assertEquals(LoadStatus.DONE to 0, rows["HiAnime Servers"])
        assertEquals(LoadStatus.DONE to 1, rows["hd-1 (SUB)"])
        assertEquals(LoadStatus.DONE to 1, rows["hd-2 (SUB)"])
        assertEquals(LoadStatus.DONE to 1, rows["hd-1 (DUB)"])
        assertEquals(3, vm.streams.value.size)
        assertTrue(vm.streams.value.all { it.streamType == "hls" && it.url.endsWith("skyblade-1.m3u8") })

        // An episode the server does not know: the server list request fails and its row says so.
        val unknown = graph.viewModel<SourcesViewModel>(mapOf("type" to "anime", "id" to "no-such-anime?ep=1", "title" to "None"))
        graph.awaitUntil { !unknown.loading.value }
        // Only the server-list row appears, because no servers were listed to search.
        assertEquals(listOf(ProviderStatus("HiAnime Servers", LoadStatus.FAILED)), unknown.providers.value)
    }

    @Test
    fun episodeArgumentsArriveAsStrings() {
        runBlocking { graph.viewModel<PrefsViewModel>().toggleBlockedProvider("Torrentio") }
        val vm = graph.viewModel<SourcesViewModel>(mapOf("type" to "tv", "id" to "201", "title" to "Signal", "season" to "1", "episode" to "2"))
        graph.awaitUntil { !vm.loading.value && vm.providers.value.none { it.state == LoadStatus.SEARCHING } }

        // Torrentio blocked in settings leaves its episode stream out.
        assertEquals(setOf("Vidzee S1E2", "Nuvio S1E2"), vm.streams.value.map { it.name }.toSet())
    }
}
