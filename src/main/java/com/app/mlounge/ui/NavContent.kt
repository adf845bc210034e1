/*
 * The NavHost calls invoke with each back-stack entry. Content then picks the screen by the fixed
 * kind, reads the entry's arguments and builds navigation callbacks. Callbacks are remembered with
 * nav as key, so recompositions reuse them and only a new controller rebuilds them.
 */
package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.app.mlounge.ui.navigation.MovieDetailDestination
import com.app.mlounge.ui.navigation.TvDetailDestination
import com.app.mlounge.ui.screens.player.PlayerScreens
import com.app.mlounge.ui.screens.search.SearchScreen
import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * Content of the NavHost routes that need only the nav controller, selected by kind: 0 anime,
 * 1 adult, 2 the in-app player, 3 TV shows, 4 person, 5 watch history, 6 search, 7 game detail, 8 the ROM library.
 */
class NavContent(val navController: NavHostController, val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.compose { Content(entry) }
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // Null when the route has no arguments; every read below then falls back, strings to ""
        // and numbers to 0.
        val args = entry.arguments
        val nav = navController
        // The back action shared by the player, person and game detail screens.
        val onBack = remember(nav) { NavControllerAction(nav, kind) }
        // Kind 7 and any unlisted value reach the game detail, where platform and gameSlug default
        // to empty text.
        when (kind) {
            0 -> androidx.datastore.core.AnimeScreen(remember(nav) { NavigateAction(nav, 2) }, null, currentComposer, 0)
            1 -> androidx.customview.widget.UiHelpers.AdultBrowseScreen(remember(nav) { NavigateAction(nav, 3) }, null, currentComposer, 0)
            // An empty streamType becomes null, and a missing or non-numeric tmdbId, season or
            // episode becomes 0: for season "abc" the player gets 0.
            2 -> PlayerScreens.PlayerScreen(
                args?.getString("url").orEmpty(), args?.getString("title").orEmpty(), args?.getString("headers"),
                args?.getString("streamType")?.takeIf { it.isNotEmpty() },
                args?.getString("tmdbId")?.toIntOrNull() ?: 0, args?.getString("season")?.toIntOrNull() ?: 0,
                args?.getString("episode")?.toIntOrNull() ?: 0, onBack,
            )
            3 -> androidx.customview.widget.DetailScreens.TvShowsRoute(remember(nav) { NavigateAction(nav, 1) }, null, currentComposer, 0)
            // getInt gives 0 when personId is absent, as does a null bundle.
            4 -> androidx.datastore.preferences.core.ScreenHelpers.PersonScreen(
                args?.getInt("personId") ?: 0, onBack, remember(nav) { NavigateAction(nav, 0) },
                remember(nav) { NavigateAction(nav, 1) }, null, currentComposer, 0,
            )
            // History keeps ids as text; adult entries show only while the adult section and
            // "Include Adult in History" are both on.
            5 -> androidx.customview.poolingcontainer.ComposeHelpers.HistoryContent(
                { id: String -> nav.navigate(MovieDetailDestination.route(id.toInt())) },
                { id: String -> nav.navigate(TvDetailDestination.route(id.toInt())) },
                remember(nav) { NavigateAction(nav, 2) },
                remember(nav) { NavControllerCallback(nav, 4) },
                remember(nav) { NavigateAction(nav, 3) },
                hiltViewModel<PrefsViewModel>().let { val adult = it.adultEnabled.collectAsState(false).value; it.adultInHistory.collectAsState(false).value && adult }, null,
            )
            // A channel plays through the same launcher as the other screens.
            6 -> {
                // externalPlayer is collected with null as the start value, so the launcher sees
                // null until the preference emits.
                val prefs: PrefsViewModel = hiltViewModel()
                val launcher = VideoPlayerLauncher(LocalContext.current, nav, prefs.externalPlayer.collectAsState(null))
                // A played search item passes only url and title; headers and stream type are null
                // and the ids 0.
                SearchScreen(
                    remember(nav) { NavigateAction(nav, 9) }, remember(nav) { NavigateAction(nav, 10) },
                    remember(nav) { NavigateAction(nav, 11) }, remember(nav) { PlatformNavigateAction(nav, 0) },
                    { url: String, title: String -> launcher(url, title, null, null, 0, 0, 0) },
                    remember(nav) { NavigateAction(nav, 12) }, hiltViewModel(),
                )
            }
            8 -> com.google.android.material.sidesheet.SideSheetComposables.RomLibrary(remember(nav) { PlatformNavigateAction(nav, 1) }, null, currentComposer, 0)
            else -> androidx.datastore.preferences.protobuf.CatalogScreens.GameDetailRoute(
                args?.getString("platform").orEmpty(), args?.getString("gameSlug").orEmpty(), onBack, null, currentComposer, 0,
            )
        }
    }
}
