package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import com.app.mlounge.ui.navigation.AdultDestination
import com.app.mlounge.ui.navigation.AdultDetailDestination
import com.app.mlounge.ui.navigation.AnimeDestination
import com.app.mlounge.ui.navigation.AnimeDetailDestination
import com.app.mlounge.ui.navigation.DownloadsDestination
import com.app.mlounge.ui.navigation.GameDetailDestination
import com.app.mlounge.ui.navigation.HistoryDestination
import com.app.mlounge.ui.navigation.HomeDestination
import com.app.mlounge.ui.navigation.MovieDetailDestination
import com.app.mlounge.ui.navigation.PersonDestination
import com.app.mlounge.ui.navigation.ProfileDestination
import com.app.mlounge.ui.navigation.SearchDestination
import com.app.mlounge.ui.navigation.ServicesDestination
import com.app.mlounge.ui.navigation.SettingsDestination
import com.app.mlounge.ui.navigation.StreamDestination
import com.app.mlounge.ui.navigation.TrailerDestination
import com.app.mlounge.ui.navigation.TvDestination
import com.app.mlounge.ui.navigation.TvDetailDestination
import com.app.mlounge.ui.navigation.WatchlistDestination

// Registers every destination of the app's NavHost.
class AppNavGraph(
    val navController: NavHostController,
    val playerLauncher: Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit>,
    val adultEnabled: State<Boolean>,
    val debridEnabled: State<Boolean>,
    val downloadsEnabled: State<Boolean>,
) : Function1<NavGraphBuilder, Unit> {
    // The renderers and their play adapters take the launcher in this form; what they pass fills
    // every argument.
    @Suppress("UNCHECKED_CAST")
    private val onPlay = playerLauncher as Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>

    /**
     * Kind numbers count separately within each renderer class. NavContent uses 0–8,
     * NavGraphDestinations 0–5, and ModalDestination and NavStateContent 0–1, so the class and the kind
     * together pick a screen. Every wrapNav key here is different, and a new destination should
     * get its own key.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(route = HomeDestination.ROUTE,
            content = NavGraphDestinations(navController, onPlay, 3).wrapNav(2102418527))
        navHost.composable(route = TvDestination.ROUTE,
            content = NavContent(navController, 3).wrapNav(1307961928))
        // Each navArgument name must match a {placeholder} in the destination's ROUTE. Arguments
        // that declare no type are read as strings; the TMDB ids are read as Ints.
        navHost.composable(route = MovieDetailDestination.ROUTE,
            arguments = listOf(navArgument("movieId") { type = NavType.IntType }),
            content = NavGraphDestinations(navController, onPlay, 5).wrapNav(-1692586521))
        navHost.composable(route = HistoryDestination.ROUTE,
            content = NavContent(navController, 5).wrapNav(-398167674))
        navHost.composable(route = SearchDestination.ROUTE,
            content = NavContent(navController, 6).wrapNav(896251173))
        navHost.composable(route = GameDetailDestination.GAME_DETAIL.route,
            arguments = listOf(navArgument("platform") { }, navArgument("gameSlug") { }),
            content = NavContent(navController, 7).wrapNav(-2104297276))
        navHost.composable(route = GameDetailDestination.GAMES.route,
            content = NavContent(navController, 8).wrapNav(-2104297277))
        navHost.composable(route = TvDetailDestination.ROUTE,
            arguments = listOf(navArgument("tvId") { type = NavType.IntType }),
            content = NavGraphDestinations(navController, onPlay, 0).wrapNav(-809878429))
        navHost.composable(route = ProfileDestination.ROUTE,
            content = ModalDestination(onPlay, 0).wrapNav(484540418))
        navHost.composable(route = AnimeDestination.ANIME.route,
            content = NavContent(navController, 0).wrapNav(1778959265))
        navHost.composable(route = AnimeDetailDestination.ANIME_DETAIL.route,
            arguments = listOf(navArgument("animeId") { }),
            content = NavGraphDestinations(navController, onPlay, 1).wrapNav(-1221589184))
        navHost.composable(route = AdultDestination.ADULT.route,
            content = NavContent(navController, 1).wrapNav(-770957612))
        navHost.composable(route = AdultDetailDestination.ADULT_DETAIL.route,
            arguments = listOf(navArgument("videoId") { }),
            content = NavGraphDestinations(navController, onPlay, 2).wrapNav(523461235))
        // Watchlist and Trailer both get the adult flag; Watchlist also gets the debrid flag and
        // Trailer the downloads flag.
        navHost.composable(route = WatchlistDestination.WATCHLIST.route,
            content = NavStateContent(navController, onPlay, adultEnabled, debridEnabled, 0).wrapNav(1817880082))
        navHost.composable(route = DownloadsDestination.DOWNLOADS.route,
            content = ModalDestination(onPlay, 1).wrapNav(-1182668367))
        navHost.composable(route = TrailerDestination.ROUTE,
            content = NavStateContent(navController, onPlay, adultEnabled, downloadsEnabled, 1).wrapNav(111750480))
        // Services and Settings use the two prebuilt ScreenRoute renderers rather than a renderer
        // with a kind.
        navHost.composable(route = ServicesDestination.SERVICES.route,
            content = ScreenRoute.placeholderRoute.wrapNav(-1353126547))
        navHost.composable(route = SettingsDestination.SETTINGS.route,
            content = ScreenRoute.settingsRoute.wrapNav(1549386732))
        // This pattern must keep the parameter names that VideoPlayerLauncher writes into its
        // "player?..." string. tmdbId, season and episode arrive here as strings, not Ints.
        navHost.composable(route = "player?url={url}&title={title}&headers={headers}&streamType={streamType}&tmdbId={tmdbId}&season={season}&episode={episode}",
            arguments = listOf(navArgument("url") { }, navArgument("title") { }, navArgument("headers") { }, navArgument("streamType") { }, navArgument("tmdbId") { }, navArgument("season") { }, navArgument("episode") { }),
            content = NavContent(navController, 2).wrapNav(-299960275))
        // The six arguments, type through mode, must all appear as placeholders in
        // StreamDestination.ROUTE.
        navHost.composable(route = StreamDestination.ROUTE,
            arguments = listOf(navArgument("type") { }, navArgument("id") { }, navArgument("title") { }, navArgument("season") { }, navArgument("episode") { }, navArgument("mode") { }),
            content = NavGraphDestinations(navController, onPlay, 4).wrapNav(994458572))
        navHost.composable(route = PersonDestination.ROUTE,
            arguments = listOf(navArgument("personId") { type = NavType.IntType }),
            content = NavContent(navController, 4).wrapNav(-2006089877))
    }
}

// Wraps a screen renderer as a tracked composable lambda with the given group key.
private fun Function4<*, *, *, *, *>.wrapNav(key: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    composableOf(composableLambdaInstance(key, true, this))
