package com.app.mlounge.ui

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.ui.navigation.AnimeDetailDestination
import com.app.mlounge.ui.navigation.HomeDestination
import com.app.mlounge.ui.navigation.MovieDetailDestination
import com.app.mlounge.ui.navigation.PersonDestination
import com.app.mlounge.ui.navigation.TvDetailDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigateActionTest {
    @Test
    fun clickedItemsOpenTheirDetailRoutes() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = HomeDestination.ROUTE) {
            composable(HomeDestination.ROUTE) {}
            composable(MovieDetailDestination.ROUTE) {}
            composable(TvDetailDestination.ROUTE) {}
            composable(AnimeDetailDestination.ANIME_DETAIL.route) {}
            composable(PersonDestination.ROUTE) {}
        }

        NavigateAction(nav, 0)(550)
        assertEquals(MovieDetailDestination.ROUTE, nav.currentDestination?.route)
        assertEquals("550", nav.currentBackStackEntry?.arguments?.getString("movieId"))

        NavigateAction(nav, 1)(1399)
        assertEquals("1399", nav.currentBackStackEntry?.arguments?.getString("tvId"))

        NavigateAction(nav, 2)("one-piece-100")
        assertEquals("one-piece-100", nav.currentBackStackEntry?.arguments?.getString("animeId"))

        NavigateAction(nav, 5)(287)
        assertEquals(PersonDestination.ROUTE, nav.currentDestination?.route)
        assertEquals("287", nav.currentBackStackEntry?.arguments?.getString("personId"))
    }
}
