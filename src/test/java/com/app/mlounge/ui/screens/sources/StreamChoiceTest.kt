package com.app.mlounge.ui.screens.sources

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.app.mlounge.TestGraph
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.ui.VideoPlayerLauncher
import com.app.mlounge.ui.screens.downloads.StreamSelectCallback
import com.app.mlounge.ui.viewmodel.DebridProvider
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chosen stream reaches the player route: torrents through the debrid account, direct links as they are. */
@RunWith(RobolectricTestRunner::class)
class StreamChoiceTest {
    @get:Rule val rule = createComposeRule()
    private val graph = TestGraph()
    private lateinit var nav: NavHostController

    @After
    fun close() = graph.close()

    /** The movie's sources, with the sources screen's play-event effect feeding the player launcher. */
    private fun sources(): SourcesViewModel {
        val vm = graph.viewModel<SourcesViewModel>(mapOf("type" to "movie", "id" to "101", "title" to "Harbor"))
        rule.setContent {
            nav = rememberNavController()
            val launcher = VideoPlayerLauncher(LocalContext.current, nav, remember { mutableStateOf(null) })
            NavHost(nav, "sources") {
                composable("sources") { LaunchedEffect(Unit) { CollectEffectCoroutine(vm, launcher).run() } }
                composable(PLAYER) { }
            }
        }
        graph.awaitUntil { !vm.loading.value && vm.streams.value.isNotEmpty() }
        return vm
    }

    private fun playerArgument(name: String): String? {
        graph.awaitUntil { nav.currentDestination?.route == PLAYER }
        return nav.currentBackStackEntry!!.arguments!!.getString(name)
    }

    private fun logInPremiumize() = runBlocking {
        (graph.singleton.premiumizeProvider.get() as PremiumizeManager).validateApiKey("pm-stub-key-1")
    }

    @Test
    fun aTorrentIsUnrestrictedThroughTheLoggedInServiceAndReachesThePlayer() {
        logInPremiumize()
        val vm = sources()
        StreamSelectCallback(vm, vm.streams.value.first { it.infoHash != null })()

        val url = playerArgument("url")!!
        assertEquals(graph.server.baseUrl + "www.premiumize.me/dl/a1b2c3d4e5f60718293a4b5c6d7e8f9012345678/0/Harbor.Lights.2021.2160p.mkv", url)
        assertEquals("Harbor", playerArgument("title"))
    }

    @Test
    fun withTwoServicesTheUserPicksOne() {
        logInPremiumize()
        runBlocking { (graph.singleton.torBoxProvider.get() as TorBoxManager).validateApiKey("tb-stub-key-1") }
        val vm = sources()
        StreamSelectCallback(vm, vm.streams.value.first { it.infoHash != null })()
        graph.awaitUntil { vm.resolveStates.value.showServicePicker }
        assertEquals(listOf(DebridProvider.PREMIUMIZE, DebridProvider.TORBOX), vm.resolveStates.value.availableServices)

        coil3.compose.internal.c(5, vm)(DebridProvider.TORBOX)
        assertTrue(playerArgument("url")!!.startsWith(graph.server.baseUrl + "api.torbox.app/"))
    }

    @Test
    fun aDirectLinkPlaysAsItIsEvenWithADebridAccount() {
        logInPremiumize()
        val vm = sources()
        val direct = vm.streams.value.first { it.infoHash == null }
        StreamSelectCallback(vm, direct)()
        assertEquals(direct.url, playerArgument("url"))
    }

    private companion object {
        const val PLAYER = "player?url={url}&title={title}&headers={headers}&streamType={streamType}&tmdbId={tmdbId}&season={season}&episode={episode}"
    }
}
