/*
 * Starts a download from a movie's download sources and follows it in the Downloads screen, beside
 * a failed download seeded into the database beforehand. The seed goes through the
 * DownloadsViewModel's manager DAO before the UI is driven, so the row is listed when the screen
 * opens. Completion is read from the number of Play buttons: one after the new download finishes,
 * and two once Retry has finished the failed one.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.openMovieSources
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A download started from a movie's download sources, followed in the downloads screen of the running app. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobTest {
    private val graph = TestGraph()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    @After fun close() = graph.close()

    @Test
    fun aDownloadStartedFromSourcesCompletesAndAFailedOneRetriesToCompletion() {
        // The graph's DownloadsViewModel exposes the download manager the app uses, so a row
        // inserted through its DAO is the one the screen lists.
        val manager = graph.viewModel<DownloadsViewModel>().downloadManager
        // The link points at the stub server's base URL, so a retry downloads from the test
        // server.
        val link = graph.server.baseUrl + "api.real-debrid.com/dl/0123456789abcdef0123456789abcdef01234567/0/Night.Harbor.mkv"
        runBlocking {
            // The row carries status "failed" and its error text, so the screen offers Retry
            // rather than Play.
            manager.dao.insert(
                DownloadEntity(
                    5L, link, "Dawn Harbor.mp4", "Dawn Harbor", "movie", "movie_8", null, "1080p", null, "failed", 40, 100, 48000,
                    null, null, 1L, null, 8, 0, 0, "Connection timed out",
                )
            )
        }
        compose.openMovieSources("Orbit Run", "Download")
        compose.onNodeWithText("Download Sources").assertExists()
        compose.onNodeWithText("MultiEmbed 1080p").performClick()
        // The toast comes from a background job, so the graph polls for it instead of reading it
        // once.
        graph.awaitUntil { ShadowToast.getTextOfLatestToast() == "Download started" }
        repeat(2) { compose.pressBack() } // sources, detail: home
        compose.openEntry("Downloads", "Orbit Run [1080p].mp4")
        compose.awaitText("Dawn Harbor.mp4")
        // At first only the new download completes; the failed row has no Play.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithContentDescription("Retry").performClick()
        // Retrying the seeded row lets it finish too, which gives two Play buttons.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().size == 2 }
    }
}
