/*
 * Shares one TestGraph and compose rule per test, with helpers that count or wait for semantics
 * nodes matching a title. inCatalogue tells catalogue items apart from the same titles in the
 * trending row. Some tests change preferences through PreferencesStore while the app runs, then
 * wait for the UI to follow. Waits allow 10 seconds, or 30 for search, which asks several sources
 * before showing results.
 */
package com.app.mlounge.ui.screens.browse

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.data.local.prefs.PreferenceKeys
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.ui.viewmodel.PersonDetailLoader
import com.app.mlounge.ui.viewmodel.TmdbViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The browse and search jobs, each run from MainActivity against the stub server's TMDB data by
 * clicking as a user would. A detail shows what only its id's detail holds (runtime, overview),
 * so a click that opened the wrong id fails.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    private val graph = TestGraph()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    /** A title in the movie catalogue, not in the trending row above it. */
    private fun inCatalogue(title: String) = hasText(title) and !hasAnyAncestor(hasTestTag("trending"))

    /**
     * Counts the nodes matching now and returns 0 rather than failing when there are none, so it
     * can sit inside waitUntil.
     */
    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    /**
     * Waits for exactly n matches, so n = 0 also waits for a title to leave.
     */
    private fun awaitCount(matcher: SemanticsMatcher, n: Int) = compose.waitUntil(10_000) { count(matcher) == n }

    @Test
    fun homeShowsTrendingAndOpensAMovieAndAShowById() {
        compose.awaitText("Trending")
        // The trending row fills asynchronously, so one known item is awaited before anything in
        // it is clicked.
        compose.waitUntil(10_000) { count(hasText("Kitchen Wars") and hasAnyAncestor(hasTestTag("trending"))) > 0 }
        // Orbit Run can also be in the catalogue; index 0 among nodes under the trending tag picks
        // the row's copy.
        compose.onAllNodes(hasText("Orbit Run") and hasAnyAncestor(hasTestTag("trending")))[0].performClick()
        // Year, runtime and rating in this form appear only on that movie's detail.
        compose.awaitText("2023 · 98 min · ★ 6.8")
        compose.pressBack()
        compose.onAllNodes(hasText("Kitchen Wars") and hasAnyAncestor(hasTestTag("trending")))[0].performClick()
        compose.awaitText("Chefs compete.")
    }

    @Test
    fun moviesCatalogueFiltersBySortYearAndGenreAndPages() {
        compose.openEntry("Movies", "Sort: Most Popular")
        // Three titles a page: the fifth comes with the second page, asked for as the grid's end shows.
        compose.waitUntil(10_000) { count(inCatalogue("Pancake Panic")) == 1 }
        assertEquals(1, count(inCatalogue("The Last Orbit")))
        // The adult title stays out until adult titles are included.
        assertEquals(0, count(inCatalogue("Velvet Hours")))

        compose.onNodeWithText("Year: Any").performClick()
        // Only the open year menu is searched, so "2023" cannot match text elsewhere on screen.
        compose.onNode(hasText("2023") and hasAnyAncestor(isPopup())).performScrollTo().performClick()
        // The Last Orbit is not a 2023 movie, so it leaves once the year is set.
        awaitCount(inCatalogue("The Last Orbit"), 0)
        compose.onNodeWithText("Sort: Most Popular").performClick()
        compose.onNodeWithText("Title A-Z").performClick()
        compose.awaitText("Sort: Title A-Z")
        // The horizontal position of a title's first catalogue node; the grid places titles left
        // to right in sort order.
        fun left(title: String) = compose.onAllNodes(inCatalogue(title)).fetchSemanticsNodes()[0].boundsInRoot.left
        // Under Title A-Z, "Orbit Run" comes before "Pancake Panic" and that before "Steel Rain",
        // so their left edges must rise in that order.
        compose.waitUntil(10_000) { left("Orbit Run") < left("Pancake Panic") && left("Pancake Panic") < left("Steel Rain") }

        // A genre no 2023 movie has lists nothing, and "All" brings the year's movies back.
        compose.onNodeWithText("Comedy").performScrollTo().performClick()
        // Comedy keeps only the year's comedy, Pancake Panic, and drops Orbit Run.
        awaitCount(inCatalogue("Orbit Run"), 0)
        assertEquals(1, count(inCatalogue("Pancake Panic")))
        compose.onNodeWithText("Sci-Fi & Fantasy").performScrollTo().performClick()
        awaitCount(inCatalogue("Pancake Panic"), 0)
        compose.onNodeWithText("All").performScrollTo().performClick()
        // All lifts the genre filter while the year stays 2023, so Orbit Run returns.
        awaitCount(inCatalogue("Orbit Run"), 1)
    }

    @Test
    fun tvShowsPageAndADetailPicksSeasonsAndTogglesTheWatchlist() {
        compose.openEntry("TV Shows", "Kitchen Wars")
        // Orbit Station is neither trending nor on the second page: only the first discover page has it.
        compose.awaitText("Orbit Station")
        // The fourth and fifth shows come with the second discover page.
        compose.awaitText("Paper Moons")
        compose.onNodeWithText("Signal Town").performClick()
        // Season 0 (specials) is not the first one shown.
        compose.awaitText("S1E1 · Static")
        // The substring match catches any label that mentions S0E1, so no specials episode may
        // show.
        assertEquals(0, compose.onAllNodesWithText("S0E1", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithText("Season 2").performScrollTo().performClick()
        compose.awaitText("S2E1 · Reception")
        compose.onNodeWithText("Watchlist").performClick()
        compose.awaitText("In Watchlist")
        // A second click removes the show, and the button reads Watchlist again.
        compose.onNodeWithText("In Watchlist").performClick()
        compose.awaitText("Watchlist")
        compose.onNodeWithText("S2E1 · Reception").performScrollTo().performClick()
        compose.awaitText("Download")
    }

    @Test
    fun movieDetailCastOpensThePersonWhoseFilmographyOpensItsTitles() {
        // Harbor Lights is in the home screen's movie catalogue, so no sidebar entry is opened
        // first.
        compose.waitUntil(10_000) { count(inCatalogue("Harbor Lights")) == 1 }
        compose.onNode(inCatalogue("Harbor Lights")).performClick()
        compose.awaitText("2021 · 112 min · ★ 7.4")
        compose.awaitText("Ben Ortiz")
        compose.onNodeWithText("Ben Ortiz").performScrollTo().performClick()
        compose.awaitText("Comedian turned action star.")
        // Three movies and one show, each once.
        compose.awaitText("Filmography (4)")
        compose.onNodeWithText("Kitchen Wars").performScrollTo().performClick()
        compose.awaitText("Chefs compete.")

        // A person the server does not know: the load fails and the error is kept.
        val people = graph.viewModel<TmdbViewModel>()
        // The loader is invoked directly with id 999; the test waits for its failure to show in
        // people.error.
        PersonDetailLoader(people, 999).invoke()
        graph.awaitUntil { people.error.value != null }
    }

    @Test
    fun searchListsResultsInTabsAndTheAdultTabNeedsBothAdultSettings() {
        compose.openEntry("Search", "Type at least 2 characters")
        compose.onNodeWithTag("search").performTextInput("o")
        // A second passes with one character typed, and the hint still shows because two are
        // needed.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Type at least 2 characters").assertExists()
        // Replacement sets the whole field to "orbit"; plain input would append it to "o".
        compose.onNodeWithTag("search").performTextReplacement("orbit")
        // Each source is asked in turn before results show; the first requests of a run are slow.
        compose.waitUntil(30_000) { count(hasText("The Last Orbit")) > 0 }
        assertTrue(count(hasText("Orbit Run")) > 0)
        compose.onNodeWithText("TV Shows").performClick()
        compose.awaitText("Orbit Station")

        val prefs = graph.singleton.preferencesProvider.get() as PreferencesStore
        // The key is written straight into the store, and the running UI reacts to the change.
        runBlocking { prefs.edit { it[PreferenceKeys.ADULT_SECTION_ENABLED] = true } }
        // The sidebar gains its Adult entry; the tabs gain theirs only with the second setting.
        val adultTab = hasText("Adult") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        // The sidebar entry is recognised by its content description, which appears once the
        // section is on.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Adult").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, count(adultTab))
        runBlocking { prefs.edit { it[PreferenceKeys.HAS_COMPLETED_SETUP] = true } }
        awaitCount(adultTab, 1)

        compose.onNodeWithText("Orbit Station").performClick()
        compose.awaitText("Life aboard a station.")
    }

    @Test
    fun searchLeavesAdultMoviesOutUnlessTheAdultSectionIsOnToo() {
        val prefs = graph.singleton.preferencesProvider.get() as PreferencesStore
        // Setup is marked complete, but the adult section stays off.
        runBlocking { prefs.edit { it[PreferenceKeys.HAS_COMPLETED_SETUP] = true } }
        compose.openEntry("Search", "Type at least 2 characters")
        // "el" finds Steel Rain and the adult Velvet Hours.
        compose.onNodeWithTag("search").performTextInput("el")
        compose.waitUntil(30_000) { count(hasText("Steel Rain")) > 0 }
        assertEquals(0, count(hasText("Velvet Hours")))
    }

    @Test
    fun moreListsTheOtherSectionsAndOpensOne() {
        compose.openEntry("More", "More")
        // The screen does not list itself: only its title reads "More".
        assertEquals(1, compose.onAllNodesWithText("More").fetchSemanticsNodes().size)
        // Nor the adult section while it is off.
        compose.onNodeWithText("Adult").assertDoesNotExist()
        compose.onNodeWithText("TV Shows").performScrollTo().performClick()
        compose.awaitText("Kitchen Wars")
        compose.onNodeWithContentDescription("TV Shows").assertExists()
    }
}
