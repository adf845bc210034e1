/*
 * Checks the game library's paging per platform, the platform switch, the search filter, and that
 * a downloaded game offers Play when opened again. The data directory is built for the test: 25
 * games of one platform, more than a page of 20, and two of a second platform that differ only in
 * genre. The grid is pinned by semantics id after it is first found, so scrolling keeps working
 * after its visible titles change.
 */
package com.app.mlounge.ui.screens.games

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.shows
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RomLibraryJobTest {
    // More SNES games than a page of 20 holds, and two Genesis games.
    private val graph = TestGraph(Files.createTempDirectory("games").toFile().also { dir ->
        File("stubs/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        // Names are zero-padded, so they run from "Snes 01" to "Snes 25" and sort in order.
        val snes = (1..25).map { mapOf("platform" to "snes", "slug" to "snes-$it", "name" to "Snes %02d".format(it), "year" to "1992", "genre" to "rpg", "rom_size" to 16) }
        // Each slug and name comes from the genre, for example "md-platformer" and "Md
        // platformer".
        val genesis = listOf("platformer", "fighting").map { mapOf("platform" to "sega-genesis", "slug" to "md-$it", "name" to "Md $it", "year" to "1993", "genre" to it, "rom_size" to 64) }
        File(dir, "games.json").writeText(Gson().toJson(mapOf("games" to snes + genesis)))
    })

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    @Test
    fun theLibraryListsAndPagesPerPlatformAndFilters() {
        compose.openEntry("More", "Games")
        compose.onNodeWithText("Games").performScrollTo().performClick()
        compose.awaitText("Snes 01")
        // Scrolled to the end of the first page, the grid asks for the next.
        val id = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Snes 01"))).fetchSemanticsNode().id
        val grid = compose.onNode(SemanticsMatcher("the grid") { it.id == id })
        // Index 19 is the last of the first page; reaching it makes the grid ask for the next
        // page.
        grid.performScrollToIndex(19)
        // Scrolling to index 24 fails until the second page has added indexes 20 to 24, so it is
        // retried.
        compose.waitUntil(10_000) { runCatching { grid.performScrollToIndex(24) }.isSuccess }
        compose.awaitText("Snes 25")

        compose.onNodeWithText("SEGA GENESIS").performClick()
        // Switching platform must replace the list, so the first platform's last game has to
        // leave.
        compose.waitUntil(10_000) { compose.shows("Md fighting") && compose.shows("Md platformer") && !compose.shows("Snes 25") }
        // The only text field is the search box, and "platformer" keeps just the game whose genre
        // or name matches.
        compose.onNode(hasSetTextAction()).performTextInput("platformer")
        compose.waitUntil(10_000) { compose.shows("Md platformer") && !compose.shows("Md fighting") }

        // A downloaded Genesis game, opened again, offers Play.
        compose.onNodeWithText("Md platformer").performClick()
        compose.awaitText("Download")
        compose.onNodeWithText("Download").performClick()
        compose.awaitText("Play")
        compose.pressBack()
        compose.awaitText("Md platformer")
        compose.onNodeWithText("Md platformer").performClick()
        // Opened again after going back, the detail still knows the game is downloaded and offers
        // Play.
        compose.awaitText("Play")
    }
}
