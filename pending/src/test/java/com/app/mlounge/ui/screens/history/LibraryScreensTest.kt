package com.app.mlounge.ui.screens.history

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.app.mlounge.TestGraph
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The watchlist (h.HistoryScreen), history (a.c) and downloads (g.d) screens over the app's database. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    @get:Rule val rule = createComposeRule()
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    @Test
    fun aWatchlistItemShowsAndALongPressRemovesIt() {
        val vm = graph.viewModel<WatchlistViewModel>()
        runBlocking { vm.localRepo.addToWatchlist(WatchlistEntity("movie_603", "movie", "The Matrix", externalId = null)) }
        rule.setContent { androidx.datastore.core.HistoryScreen({}, {}, {}, { _, _ -> }, {}, false, vm, currentComposer, 0) }
        waitFor("The Matrix")
        rule.onNodeWithText("The Matrix").performTouchInput { longClick() }
        waitFor("Your watchlist is empty")
        assert(ShadowToast.getTextOfLatestToast() == "The Matrix removed from watchlist")
    }

    @Test
    fun aPlayedItemShowsInHistoryAndClearAllEmptiesIt() {
        val vm = graph.viewModel<HistoryViewModel>()
        runBlocking { vm.localRepo.addToHistory(HistoryEntity("tv_1399", "tv", "Winter Keep", progress = null, duration = null, externalId = null)) }
        rule.setContent { androidx.customview.poolingcontainer.a.c({}, {}, {}, { _, _, _ -> }, null, false, vm) }
        waitFor("Winter Keep")
        rule.onNodeWithText("Clear All").performClick()
        waitFor("No watch history yet")
    }

    @Test
    fun aDownloadCompletesOnTheDownloadsScreen() {
        val vm = graph.viewModel<DownloadsViewModel>()
        val link = graph.server.baseUrl + "api.real-debrid.com/dl/0123456789abcdef0123456789abcdef01234567/0/Night.Harbor.mkv"
        runBlocking {
            vm.downloadManager.download(null, "Night Harbor.mp4", link, "Night Harbor", "movie", "movie_7", "1080p", null, 7, 0, 0)
        }
        rule.setContent { androidx.datastore.preferences.core.g.d({ _, _, _, _, _ -> }, vm, currentComposer, 0) }
        waitFor("Night Harbor")
        rule.waitUntil(20_000) { vm.downloads.value.singleOrNull()?.progress == 100 }
        rule.onNodeWithContentDescription("Play").assertExists()
    }
}
