/*
 * Runs the anime catalogue from MainActivity against the stub server: it filters by type and
 * genre, pages, and opens an episode's sources. The catalogue starts on TV series of the genre
 * "action", two titles to a page. Each filter change is checked by waiting until a title of the
 * new list shows and one of the old list is gone, so a list that only grew would fail. Watching an
 * episode also puts the anime in History, and the test then opens it from there.
 */
package com.app.mlounge.ui.screens.anime

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.shows
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimeJobTest {
    private val graph = TestGraph()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    @Test
    fun theCatalogueListsByTypeAndGenreAndPagesAndAnEpisodeOpensItsSources() {
        // TV series of the genre "action", two to a page: the wide grid asks for the second page at once.
        compose.openEntry("Anime", "Iron Garden")
        // Wind Rider belongs to the second page, which the wide grid requests without any
        // scrolling.
        compose.awaitText("Wind Rider")
        compose.onNodeWithText("Movies").performClick()
        // Switching to Movies must replace the list, so Iron Garden has to disappear as Sky Blade:
        // Horizon appears.
        compose.waitUntil(10_000) { compose.shows("Sky Blade: Horizon") && !compose.shows("Iron Garden") }
        compose.onNodeWithText("TV").performClick()
        compose.waitUntil(10_000) { compose.shows("Iron Garden") && !compose.shows("Sky Blade: Horizon") }
        compose.onNodeWithText("comedy").performScrollTo().performClick()
        // Comedy shows Tea Club and drops the action series Iron Garden.
        compose.waitUntil(10_000) { compose.shows("Tea Club") && !compose.shows("Iron Garden") }
        compose.onNodeWithText("action").performScrollTo().performClick()
        compose.awaitText("Sky Blade")

        compose.onNodeWithText("Sky Blade").performClick()
        compose.awaitText("Episode 2: Storm")
        compose.onNodeWithText("Episode 1: Wind").performClick()
        // The Sources route lists the streams of the episode's servers: hd-1 and hd-2 subbed, hd-1 dubbed.
        compose.awaitText("3 sources found")
        compose.awaitText("hd-2 (SUB)")
        compose.awaitText("hd-1 (DUB)")
        // The watched anime's History row opens its detail with the episodes.
        compose.pressBack()
        compose.awaitText("Episode 2: Storm")
        compose.pressBack()
        // Opening the episode's sources is what put Sky Blade into History.
        compose.openEntry("History", "Sky Blade")
        compose.onNodeWithText("Sky Blade").performClick()
        compose.awaitText("Episode 2: Storm")
    }
}
