/*
 * A Robolectric test that starts MainActivity against a TestGraph's stub server and walks the
 * whole navigation. It reads the stub's trending-day list itself to learn which title Home should
 * show, waits for that title, and saves the semantics tree plus a PNG when capture works. It then
 * checks the sidebar entries, opens each route through openEntry and presses back twice.
 */
package com.app.mlounge

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.app.mlounge.ui.navigation.NavDestination
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * The start: MainActivity against the stub server. It leaves what the screen shows in
 * target/start/ (screen.txt, the semantics tree; screen.png where native graphics draw it).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The graph is built at construction, before the compose rule launches the activity, so the
     * stub server and host override are in place before the app's first request.
     */
    private val graph = TestGraph()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    @Test
    fun startShowsTheSidebarAndHomeEachEntryOpensItsRouteAndBackTwiceExits() {
        // Home opens with today's most trending title that has a backdrop, as the stub ranks them.
        val day = JSONObject(URL("${graph.server.baseUrl}api.themoviedb.org/3/trending/all/day?api_key=x").readText())
            .getJSONArray("results").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .first { !it.isNull("backdrop_path") }
        // An entry without a title yields an empty optString, so it falls back to name, and
        // getString throws when neither exists.
        val title = day.optString("title").ifEmpty { day.getString("name") }
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
        // runCatching keeps the test going where capture fails, while screen.txt is written either
        // way.
        runCatching {
            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // Adult stays out of the sidebar until the adult section is on.
        for (item in NavDestination.ALL_DESTINATIONS.filter { it.label != "Adult" }) {
            compose.onNodeWithContentDescription(item.label).assertExists()
        }
        compose.onNodeWithContentDescription("Adult").assertDoesNotExist()

        // Each entry opens its route: a text that only that route shows comes up.
        for ((entry, shows) in listOf("TV Shows" to "Signal Town", "Live TV" to "Search channels",
                "Search" to "Type at least 2 characters", "Anime" to "Iron Garden", "History" to "Watch History",
                "Watchlist" to "My Watchlist", "Downloads" to "No downloads yet", "Services" to "Real-Debrid",
                "Settings" to "Check for Updates", "More" to "More", "Movies" to "Trending")) {
            compose.openEntry(entry, shows)
        }

        // The first back only shows the toast. The second, sent through the activity's dispatcher,
        // must finish the activity.
        compose.pressBack()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        compose.activityRule.scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }
}
