package com.app.mlounge.ui.screens.livetv

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.customview.widget.c
import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTvScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun channelsFilterByProviderAndGroupAndAClickPlaysOne() {
        val vm = graph.viewModel<ChannelsViewModel>()
        val played = mutableListOf<Pair<String, String?>>()
        rule.setContent { c.g({ url, name, _, _ -> played += url to name }, vm, currentComposer, 0) }
        fun shown(name: String) = rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty()
        fun await(done: () -> Boolean) = graph.awaitUntil { rule.waitForIdle(); done() }

        // With no search text the screen searches "a" over every provider.
        await { shown("Cooking Channel") && shown("Classic Movies") }
        // The provider chips scroll; Pluto TV is far along.
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Pluto TV"))
        rule.onNodeWithText("Pluto TV").performClick()
        await { !shown("Cooking Channel") && shown("Classic Movies") && shown("News") }
        rule.onNodeWithText("News").performClick()
        await { vm.channels.value.isEmpty() }
        vm.mutableSearchText.value = "news"
        rule.onNodeWithText("Search").performClick()
        await { shown("News Now") && shown("World News 24") }
        assertTrue(vm.channels.value.all { it.provider == "plutotv" && it.group == "News" })

        rule.onNodeWithText("News Now").performClick()
        await { played.isNotEmpty() }
        assertEquals("News Now", played.single().second)
        assertTrue(played.single().first.endsWith("media.example/live/news-now.m3u8"))
    }
}
