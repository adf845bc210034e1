/*
 * Walks the Live TV screen, narrowing the channel list to one provider, then to one group, then by
 * a typed search. It then checks that clicking a channel hands its stream to the in-app player and
 * records the channel in the history. Each narrowing step is followed by a wait on texts that must
 * appear and texts that must vanish, because the list reloads after each choice.
 */
package com.app.mlounge.ui.screens.livetv

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitPlayer
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.shows
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LiveTvJobTest {
    private val graph = TestGraph()

    @get:Rule
    val compose = createAndroidComposeRule(MainActivity::class.java, Dispatchers.Main)

    @After
    fun close() = graph.close()

    @Test
    fun channelsListByProviderAndGroupAndAClickPlaysOne() {
        // With no search text the screen searches "a" over every provider.
        compose.openEntry("Live TV", "Cooking Channel")
        compose.awaitText("Classic Movies")
        // The provider chips scroll; Pluto TV is far along.
        val id = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Xumo TV"))).fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the provider chips") { it.id == id }).performScrollToNode(hasText("Pluto TV"))
        compose.onNodeWithText("Pluto TV").performClick()
        // Pluto TV's channels, and its groups: Xumo's Lifestyle (and the second News, of local TV) gone.
        compose.waitUntil(10_000) { !compose.shows("Cooking Channel") && compose.shows("Classic Movies") && compose.shows("News") && !compose.shows("Lifestyle") }
        compose.onNodeWithText("News").performClick()
        // The group's list is back, and Search (disabled while a list loads) is enabled again.
        compose.waitUntil(10_000) { !compose.shows("Classic Movies") && compose.onAllNodes(hasText("Search") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("news")
        compose.onNodeWithText("Search").performClick()
        compose.waitUntil(10_000) { compose.shows("World News 24") && !compose.shows("Classic Movies") }

        // The click opens the player route with the channel's stream, and the channel is in the history.
        compose.onNodeWithText("News Now").performClick()
        val player = compose.awaitPlayer { compose.activity }
        // The expected stream address is built on the stub server's base URL.
        assertEquals(graph.server.baseUrl + "media.example/live/news-now.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        compose.pressBack()
        compose.openEntry("History", "Watch History")
        compose.waitUntil(10_000) { compose.shows("News Now") && !compose.shows("World News 24") }
    }
}
