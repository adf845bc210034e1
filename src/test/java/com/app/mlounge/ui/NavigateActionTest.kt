/*
 * Checks two navigation rules. NavigateAction turns an item id into its detail route, with the
 * route chosen by an integer kind. NavDestination's list of all destinations is complete even when
 * one destination class is initialised before it. The first test builds a bare NavHostController
 * whose composable routes render nothing, so only the back stack is asserted. The second loads the
 * classes through a fresh class loader, so that static initialisation starts from nothing.
 */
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
import java.io.File
import java.net.URLClassLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigateActionTest {
    @Test
    fun clickedItemsOpenTheirDetailRoutes() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // composable destinations can only be added once a ComposeNavigator is registered.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = HomeDestination.ROUTE) {
            composable(HomeDestination.ROUTE) {}
            composable(MovieDetailDestination.ROUTE) {}
            composable(TvDetailDestination.ROUTE) {}
            composable(AnimeDetailDestination.ANIME_DETAIL.route) {}
            composable(PersonDestination.ROUTE) {}
        }

        // Kind 0 goes to the movie route, and the Int 550 comes back as the string argument "550".
        NavigateAction(nav, 0)(550)
        assertEquals(MovieDetailDestination.ROUTE, nav.currentDestination?.route)
        assertEquals("550", nav.currentBackStackEntry?.arguments?.getString("movieId"))

        NavigateAction(nav, 1)(1399)
        assertEquals("1399", nav.currentBackStackEntry?.arguments?.getString("tvId"))

        // The anime kind takes a string id, which reaches the argument unchanged.
        NavigateAction(nav, 2)("one-piece-100")
        assertEquals("one-piece-100", nav.currentBackStackEntry?.arguments?.getString("animeId"))

        NavigateAction(nav, 5)(287)
        assertEquals(PersonDestination.ROUTE, nav.currentDestination?.route)
        assertEquals("287", nav.currentBackStackEntry?.arguments?.getString("personId"))
    }

    @Test
    fun theDestinationListIsWholeWhenADestinationIsReadFirst() {
        // A loader of its own, so that no earlier test has set the classes up already.
        val classPath = System.getProperty("surefire.test.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }
        // With the platform loader as parent, none of the app classes already loaded by this test
        // are reused, and use closes the loader at the end.
        URLClassLoader(classPath.toTypedArray(), ClassLoader.getPlatformClassLoader()).use { loader ->
            Class.forName("com.app.mlounge.ui.navigation.SettingsDestination", true, loader)
            val all = loader.loadClass("com.app.mlounge.ui.navigation.NavDestination").getField("ALL_DESTINATIONS").get(null) as List<*>
            assertEquals("Settings", all.last().toString())
        }
    }
}
