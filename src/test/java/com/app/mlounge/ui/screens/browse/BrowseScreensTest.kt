package com.app.mlounge.ui.screens.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import android.os.Looper
import com.app.mlounge.TestGraph
import org.robolectric.Shadows.shadowOf
import com.app.mlounge.ui.screens.search.SearchScreen
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.DiscoverCategory
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The browse screens over the stub server's TMDB data, each entered the way its route calls it
 * (the compiled-form holder, with the view model from the app's graph); a click opens the detail
 * it names with the item's id.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseScreensTest {
    @get:Rule val rule = createComposeRule()
    private val graph = TestGraph()
    private val opened = mutableListOf<Any?>()

    @After
    fun close() = graph.close()

    private fun show(content: @Composable () -> Unit) = rule.setContent(content)

    private fun awaitText(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeListsTrendingAndOpensAShowOrMovieById() {
        val vm = graph.viewModel<DiscoverViewModel>()
        show {
            androidx.datastore.preferences.protobuf.d.h({ opened += "movie" to it }, { opened += "tv" to it }, {}, { _, _ -> }, { _, _ -> }, {}, vm, currentComposer, 0)
        }
        // The main looper runs the view model's coroutines; the first request of a run is slow.
        val end = System.currentTimeMillis() + 60_000
        while (vm.items.value.isEmpty() && vm.error.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(null, vm.error.value)
        // Today's featured titles stand again in the week's list; the grid shows both.
        val featured = vm.items.value.first()
        awaitText(featured.title!!)
        assertTrue(rule.onAllNodesWithText(featured.title!!).fetchSemanticsNodes().size >= 2)
        val movie = vm.items.value.first { it.category == DiscoverCategory.MOVIE }
        val tv = vm.items.value.first { it.category == DiscoverCategory.TV }
        rule.onAllNodesWithText(movie.title!!)[0].performClick()
        rule.onAllNodesWithText(tv.title!!)[0].performClick()
        assertEquals(listOf("movie" to movie.id.toInt(), "tv" to tv.id.toInt()), opened)
    }

    @Test
    fun tvShowsListsOnlyShowsAndOpensOneById() {
        val vm = graph.viewModel<DiscoverViewModel>()
        show { androidx.customview.widget.e.i({ opened += it }, vm, currentComposer, 0) }
        awaitText("Kitchen Wars")
        // Trending movies share the view model's list but are not shows.
        rule.waitUntil(30_000) { vm.items.value.any { it.category == DiscoverCategory.MOVIE } }
        assertEquals(0, rule.onAllNodesWithText("Orbit Run").fetchSemanticsNodes().size)
        rule.onNodeWithText("Kitchen Wars").performClick()
        assertEquals(listOf<Any?>(202), opened)
    }

    @Test
    fun tvDetailSelectsTheFirstRealSeasonAndWatchesAnEpisode() {
        val vm = graph.viewModel<DiscoverViewModel>()
        show {
            androidx.customview.widget.c.i(201, {}, {}, {}, { _, _, _ -> }, { a, b, c, d, e -> opened.add(listOf(a, b, c, d, e)) }, { _, _, _, _, _ -> }, vm, currentComposer, 0)
        }
        // Signal Town starts with a specials season 0; season 1's episodes are listed first.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("S1E1", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, rule.onAllNodesWithText("S0E1", substring = true).fetchSemanticsNodes().size)
        rule.onNodeWithText("S1E2", substring = true).performScrollTo().performClick()
        rule.onNodeWithText("Watch").performClick()
        assertEquals(listOf(listOf<Any?>("tv", "201", "Signal Town", 1, 2)), opened)
    }

    @Test
    fun movieDetailRetriesAnUnknownIdThenWatchesAndOpensTheCast() {
        val vm = graph.viewModel<CatalogViewModel>()
        val movieId = mutableStateOf(999)
        show {
            androidx.customview.widget.e.h(movieId.value, {}, {}, { opened += it }, { _, _, _ -> }, { a, b, c -> opened.add(listOf(a, b, c)) }, { _, _, _ -> }, vm, currentComposer, 0)
        }
        // An id TMDB does not know shows the error and a retry, not a blank page.
        awaitText("Retry")
        movieId.value = 101
        awaitText("Ben Ortiz")
        rule.onNodeWithText("Watch").performScrollTo().performClick()
        // The cast row lies below the small test screen; its card's click is run directly.
        rule.onNodeWithText("Ben Ortiz").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf<Any?>(listOf("movie", "101", "Harbor Lights"), 502), opened)
    }

    @Test
    fun searchNeedsTwoCharactersAndOpensAMovieById() {
        val vm = graph.viewModel<SearchViewModel>()
        show { SearchScreen({ opened += "movie" to it }, { opened += "tv" to it }, {}, { _, _ -> }, { _, _ -> }, {}, vm) }
        rule.onNodeWithTag("search").performTextInput("o")
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Type at least 2 characters").assertExists()
        rule.onNodeWithTag("search").performTextReplacement("orbit")
        awaitText("The Last Orbit")
        rule.onNodeWithText("Orbit Run").performClick()
        rule.onNodeWithText("TV Shows").performClick()
        awaitText("Orbit Station")
        rule.onNodeWithText("Orbit Station").performClick()
        assertEquals(listOf<Any?>("movie" to 102, "tv" to 203), opened)
    }

    @Test
    fun theMoreRouteOpensASectionByItsRouteButNotItself() {
        show { androidx.customview.widget.e.b({ opened += it }, currentComposer, 0) }
        // Only the title reads "More": the screen does not list itself.
        assertEquals(1, rule.onAllNodesWithText("More").fetchSemanticsNodes().size)
        rule.onNodeWithText("Settings").performScrollTo().performClick()
        assertEquals(listOf<Any?>("settings"), opened)
    }
}
