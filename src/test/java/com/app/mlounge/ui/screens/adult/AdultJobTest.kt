/*
 * Runs the adult section from MainActivity against a data directory built for the test: 35 videos
 * of one category, with the section and its PIN turned on before the activity starts. The first
 * test pages the grid and opens a detail's qualities. The second checks that Watchlist and History
 * leave adult items out until their own Settings switches include them. listAndWatch is shared by
 * both tests and ends on the watch screen that lists qualities.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdultJobTest {
    // More videos of one category than a page of 30 holds, newest last; the adult section is on
    // (with its PIN) before the activity starts.
    private val graph = TestGraph(Files.createTempDirectory("adult").toFile().also { dir ->
        File("stubs/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        // Video n has n views and is added n minutes into the same hour, so Video 35 is newest and
        // Video 1, as the oldest, lands on the second page.
        val videos = (1..35).map {
            mapOf("id" to "v$it", "title" to "Video $it", "keywords" to "a, b", "category" to "outdoor", "views" to it, "rate" to "4.0",
                "added" to "2024-01-01 10:%02d:00".format(it), "length_min" to "10:00", "sources" to mapOf("720p" to "v$it-720.mp4", "1080p" to "v$it-1080.mp4"))
        }
        // Written beside the copied stub files, so the graph serves this list instead of any stub
        // adult data.
        File(dir, "adult.json").writeText(Gson().toJson(mapOf("videos" to videos)))
    }).also { runBlocking { (it.singleton.preferencesProvider.get() as PreferencesStore).run { setAdultPin("1234"); setAdultSectionEnabled(true) } } }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    /** Opens the video [title]'s detail, puts it on the watchlist, then Watch, which records it in the history. */
    private fun listAndWatch(title: String) {
        compose.onNodeWithText(title).performClick()
        compose.awaitText("Watchlist")
        compose.onNodeWithText("Watchlist").performClick()
        compose.awaitText("Listed")
        compose.onNodeWithText("Watch").performClick()
        compose.awaitText("720p")
    }

    @Test
    fun theSectionBrowsesAndPagesAndADetailsWatchReachesItsQualities() {
        // The first category is the query; the newest 30 videos make the first page.
        compose.openEntry("Adult", "Video 35")
        // The grid is found through a child it shows now, then pinned by semantics id, because it
        // no longer contains Video 35 once it has scrolled.
        val id = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Video 35"))).fetchSemanticsNode().id
        val grid = compose.onNode(SemanticsMatcher("the grid") { it.id == id })
        // Index 29 is the last of the first page of 30; reaching it makes the grid ask for the
        // next page.
        grid.performScrollToIndex(29)
        // Scrolling to index 34 fails until the second page has added indexes 30 to 34, so it is
        // retried until it succeeds.
        compose.waitUntil(10_000) { runCatching { grid.performScrollToIndex(34) }.isSuccess }
        compose.awaitText("Video 1")

        listAndWatch("Video 1")
        compose.awaitText("1080p")
    }

    @Test
    fun watchlistAndHistoryShowAdultItemsOnlyWithTheirOwnSwitches() {
        compose.openEntry("Adult", "Video 35")
        listAndWatch("Video 35")
        // Back to the detail, then to the grid, where the sidebar shows.
        compose.pressBack()
        compose.awaitText("Listed")
        compose.pressBack()
        // With both include switches off, the watched and listed video shows in neither screen.
        compose.openEntry("Watchlist", "Your watchlist is empty")
        compose.openEntry("History", "No watch history yet")
        // Each switch is found on the Settings screen and clicked once, turning it on.
        for (switch in listOf("Include Adult in Watchlist", "Include Adult in History")) {
            compose.openEntry("Settings", switch)
            compose.onNodeWithText(switch).performScrollTo().performClick()
        }
        compose.openEntry("Watchlist", "Video 35")
        compose.openEntry("History", "Video 35")
    }
}
