/*
 * Drives the running app through its watchlist and watch history. One test adds a show from its
 * detail page and removes it with a long press. The other writes a history row through the app's
 * repository and clears it from the screen. Each step waits for a text before the next click, so
 * each action lands on the screen the previous step opened.
 */
package com.app.mlounge.ui.screens.history

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The watchlist and the watch history of the running app. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobTest {
    /**
     * JUnit makes a new instance, and so a new graph, for each test. The graph is built before the
     * rule launches the activity and is closed after each test.
     */
    private val graph = TestGraph()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    @After fun close() = graph.close()

    @Test
    fun aShowAddedFromItsDetailPageIsInTheWatchlistUntilALongPressRemovesIt() {
        compose.awaitText("Kitchen Wars")
        // The title can match more than one node, so the first match is the one that opens the
        // detail page.
        compose.onAllNodesWithText("Kitchen Wars")[0].performClick()
        compose.awaitText("Watchlist")
        compose.onNodeWithText("Watchlist").performClick()
        compose.awaitText("In Watchlist")
        compose.pressBack()
        compose.openEntry("Watchlist", "My Watchlist")
        compose.awaitText("Kitchen Wars")
        compose.onNodeWithText("Kitchen Wars").performTouchInput { longClick() }
        compose.awaitText("Your watchlist is empty")
        // The removal is checked twice: by the empty-list text and by the latest toast, read from
        // Robolectric's shadow.
        assertEquals("Kitchen Wars removed from watchlist", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlayedItemIsInTheHistoryUntilClearAll() {
        // The row a play writes, through the app's own repository.
        val repo = graph.viewModel<HistoryViewModel>().localRepo
        // runBlocking waits for the write to finish before History is opened. The stored progress
        // is a third of the duration, 600_000 of 1_800_000.
        runBlocking { repo.addToHistory(HistoryEntity("tv_202", "tv", "Kitchen Wars", progress = 600_000, duration = 1_800_000, externalId = "202")) }
        compose.openEntry("History", "Watch History")
        compose.awaitText("Kitchen Wars")
        compose.onNodeWithText("Clear All").performClick()
        compose.awaitText("No watch history yet")
    }
}
