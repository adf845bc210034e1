/*
 * Supplies the composable body of a navigation route as a plain function object of animation
 * scope, back-stack entry, composer and change flags. invoke composes Content with the given
 * composer, and Content switches on kind: 0 builds the watchlist with navigation and play
 * callbacks, and anything else builds the More screen with a callback that navigates to whatever
 * route string it gets.
 */
package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.app.mlounge.ui.navigation.MovieDetailDestination
import com.app.mlounge.ui.navigation.TvDetailDestination
import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * Content of the routes that also read the scaffold's flags, selected by kind: 0 the watchlist
 * (adult flag, debrid flag), 1 the More screen (adult flag, downloads flag).
 */
class NavStateContent(
    val navController: NavHostController,
    val onPlay: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val adultEnabled: State<Boolean>,
    val flag: State<Boolean>,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Only the composer reaches the content; the scope, entry and change flags are not passed on.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.compose { Content() }
    }

    /**
     * The action objects are remembered against nav or onPlay, so recomposition keeps the same
     * instances until that argument changes; the two id lambdas are rebuilt each time.
     */
    @Composable
    private fun Content() {
        val nav = navController
        // The id lambdas call toInt, so an id that is not a decimal integer throws
        // NumberFormatException when that item is opened.
        when (kind) {
            // The watchlist keeps ids as text; a live TV entry plays its stream at once. Adult items
            // show while the adult section and "Include Adult in Watchlist" are both on.
            0 -> @Suppress("UNCHECKED_CAST") androidx.datastore.core.WatchlistScreen(
                { id: String -> nav.navigate(MovieDetailDestination.route(id.toInt())) },
                { id: String -> nav.navigate(TvDetailDestination.route(id.toInt())) },
                remember(nav) { NavigateAction(nav, 2) },
                remember(onPlay) { PlayVideoAction(onPlay, 1) } as (Any?, Any?) -> Unit,
                remember(nav) { NavigateAction(nav, 3) },
                hiltViewModel<PrefsViewModel>().adultInWatchlist.collectAsState(false).value && adultEnabled.value, null, currentComposer, 0,
            )
            else -> androidx.customview.widget.DetailScreens.MoreScreen(remember(nav) { { route: String -> nav.navigate(route) } }, currentComposer, 0)
        }
    }
}
