package com.app.mlounge.ui.screens.player

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.MimeTypes
import androidx.media3.ui.PlayerView
import com.app.mlounge.TestGraph
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    // Effects run on the main dispatcher, as they do in the app.
    @get:Rule val rule = createAndroidComposeRule(ComponentActivity::class.java, Dispatchers.Main)
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

    @Test
    fun thePlayerReadsTheStreamWithItsHeaders() {
        val url = graph.server.baseUrl + "media.example/harbor/master.m3u8"
        rule.setContent {
            PlayerScreens.PlayerScreen(url, "Harbor", "Referer: https://harbor.example/\nX-Token: 7", "hls", 101, 0, 0) {}
        }
        graph.awaitUntil { rule.activity.window.decorView.playerView() != null }
        val player = rule.activity.window.decorView.playerView()!!.player!!
        graph.awaitUntil { player.currentMediaItem != null && graph.server.requests.any { it.path == "/harbor/master.m3u8" && it.method == "GET" } }

        val item = player.currentMediaItem!!.localConfiguration!!
        assertEquals(url, item.uri.toString())
        assertEquals(MimeTypes.APPLICATION_M3U8, item.mimeType)
        val fetch = graph.server.requests.first { it.path == "/harbor/master.m3u8" && it.method == "GET" }
        assertEquals("https://harbor.example/", fetch.header("Referer"))
        assertEquals("7", fetch.header("X-Token"))
    }

    @Test
    fun theTitlesSubtitlesAreListedAndOneIsApplied() {
        val url = graph.server.baseUrl + "media.example/harbor/master.m3u8"
        rule.setContent { PlayerScreens.PlayerScreen(url, "Harbor", null, "hls", 101, 0, 0) {} }
        graph.awaitUntil { rule.activity.window.decorView.playerView()?.player?.currentMediaItem != null }
        val player = rule.activity.window.decorView.playerView()!!.player!!

        rule.onNodeWithContentDescription("Subtitles").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Français").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("English").performClick()
        rule.waitForIdle()
        val subtitle = player.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.single()
        assertEquals(graph.server.baseUrl + "sub.wyzie.io/c/0.srt", subtitle.uri.toString())
    }
}
