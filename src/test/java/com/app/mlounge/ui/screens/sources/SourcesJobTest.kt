/*
 * Opens the sources list for a movie and for an episode and checks what the providers return and
 * how a failing provider is recorded. It also checks how a torrent becomes a playable link through
 * one or two debrid accounts, and how the debrid-source setting adds or removes torrent results.
 * Accounts are signed in by calling validateApiKey on the graph's managers before the UI opens, so
 * those tests start signed in without visiting Services.
 */
package com.app.mlounge.ui.screens.sources

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitPlayer
import com.app.mlounge.awaitText
import com.app.mlounge.entryViewModels
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.openMovieSources
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.ui.viewmodel.LoadStatus
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SourcesJobTest {
    private val graph = TestGraph()
    // Effects run on the main dispatcher, as they do in the app (the player is bound to the main looper).
    @get:Rule val compose = createAndroidComposeRule(MainActivity::class.java, Dispatchers.Main)
    @After fun close() = graph.close()

    /**
     * single() fails the test if no entry, or more than one, holds a SourcesViewModel.
     */
    private fun sourcesViewModel() = compose.activity.entryViewModels().filterIsInstance<SourcesViewModel>().single()

    /**
     * Each name must exist as a node's text; assertExists throws on the first one missing.
     */
    private fun assertListed(vararg names: String) = names.forEach { compose.onNodeWithText(it).assertExists() }

    @Test
    fun aMoviesSourcesStreamFromTheProvidersAndAFailingProviderShowsAsFailed() {
        compose.openMovieSources("Orbit Run")
        compose.onNodeWithText("4 sources found").assertExists()
        assertListed("MultiEmbed 1080p", "Vidzee 720p", "Orbit.Run.2023.1080p")
        compose.onNodeWithText("Vidrock 480p").assertDoesNotExist()
        // The bar stands at x/y = all providers answered; Vidrock's answer is its failure.
        val providers = sourcesViewModel().providers.value
        assertEquals(LoadStatus.FAILED, providers.single { it.name == "Vidrock" }.state)
        // Every provider but the failing one must be DONE, so none is still loading when the list
        // is checked.
        assertEquals(providers.size - 1, providers.count { it.state == LoadStatus.DONE })
    }

    @Test
    fun anEpisodesSourcesComeFromTheTvDetail() {
        compose.openEntry("TV Shows", "Signal Town")
        compose.onAllNodesWithText("Signal Town")[0].performClick()
        compose.awaitText("Season 1")
        compose.onNodeWithText("Season 1").performClick()
        compose.awaitText("Feedback", substring = true)
        // The first episode whose title contains the text is scrolled to and opened.
        compose.onAllNodesWithText("Feedback", substring = true)[0].performScrollTo().performClick()
        compose.awaitText("Watch")
        compose.onNodeWithText("Watch").performClick()
        compose.awaitText("sources found", substring = true)
        assertListed("Vidzee S1E2", "Nuvio S1E2", "Signal.Town.S01E02.1080p")
        // Only the chosen episode's sources are listed; the first episode's are absent.
        compose.onNodeWithText("Vidzee S1E1").assertDoesNotExist()
    }

    @Test
    fun aTorrentIsUnrestrictedThroughTheDebridAccountAndReachesThePlayer() {
        // With one account signed in, the torrent goes straight to the player with no service
        // chooser.
        runBlocking { (graph.singleton.premiumizeProvider.get() as PremiumizeManager).validateApiKey("pm-stub-key-1") }
        compose.openMovieSources("Orbit Run")
        compose.onNodeWithText("Orbit.Run.2023.1080p").performClick()
        val player = compose.awaitPlayer { compose.activity }
        // The player's URI is the debrid service's download link, built on the stub server's base
        // URL.
        assertEquals(
            graph.server.baseUrl + "www.premiumize.me/dl/b2c3d4e5f60718293a4b5c6d7e8f9012345678a1/0/Orbit.Run.2023.1080p.mkv",
            player.currentMediaItem!!.localConfiguration!!.uri.toString(),
        )
    }

    @Test
    fun theSettingsTorrentioToggleReachesScraping() {
        compose.openEntry("Settings", "Adult Section")
        compose.onNodeWithText("Torrentio").performScrollTo().performClick()
        // The message confirms the toggle before the sources are opened.
        compose.awaitText("Debrid source disabled")
        compose.openEntry("Movies", "Orbit Run")
        compose.openMovieSources("Orbit Run")
        // With the setting off, two fewer sources are found and the 1080p torrent is gone.
        compose.onNodeWithText("2 sources found").assertExists()
        compose.onNodeWithText("Orbit.Run.2023.1080p").assertDoesNotExist()
        repeat(2) { compose.pressBack() } // sources, detail: home
        compose.openEntry("Settings", "Adult Section")
        compose.onNodeWithText("Torrentio").performScrollTo().performClick()
        compose.awaitText("Debrid source enabled")
        compose.openEntry("Movies", "Orbit Run")
        compose.openMovieSources("Orbit Run")
        // Turned back on, the count is four again and the torrent returns.
        assertListed("4 sources found", "Orbit.Run.2023.1080p")
    }

    @Test
    fun withTwoDebridAccountsATorrentAsksForTheServiceAndADebridFailureShowsItsError() {
        runBlocking {
            (graph.singleton.premiumizeProvider.get() as PremiumizeManager).validateApiKey("pm-stub-key-1")
            (graph.singleton.torBoxProvider.get() as TorBoxManager).validateApiKey("tb-stub-key-1")
        }
        compose.openMovieSources("Orbit Run")
        // The 720p torrent is one no debrid service holds.
        compose.onNodeWithText("Orbit.Run.2023.720p").performClick()
        compose.awaitText("Choose debrid service")
        compose.onNodeWithText("Premiumize").performClick()
        compose.awaitText("Debrid Error")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Orbit.Run.2023.1080p").performClick()
        compose.awaitText("Choose debrid service")
        // Choosing the second service unrestricts the 1080p torrent through it, so the link is on
        // that service's path.
        compose.onNodeWithText("TorBox").performClick()
        val player = compose.awaitPlayer { compose.activity }
        assertEquals(
            graph.server.baseUrl + "api.torbox.app/dl/b2c3d4e5f60718293a4b5c6d7e8f9012345678a1/0/Orbit.Run.2023.1080p.mkv",
            player.currentMediaItem!!.localConfiguration!!.uri.toString(),
        )
    }
}
