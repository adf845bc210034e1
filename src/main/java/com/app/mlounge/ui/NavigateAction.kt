/*
 * Turns a clicked item into one navigation call on the given controller: kind, fixed per instance,
 * picks the detail destination and whether item is read as an Int id (movie, TV, person) or a
 * String id (anime, adult).
 */
package com.app.mlounge.ui

import androidx.navigation.NavController
import com.app.mlounge.ui.navigation.AnimeDetailDestination
import com.app.mlounge.ui.navigation.MovieDetailDestination
import com.app.mlounge.ui.navigation.TvDetailDestination

class NavigateAction(val navController: NavController, val kind: Int) :
    Function1<Any, Unit> {

    override fun invoke(item: Any) {
        // Several kinds share a destination, and any kind outside 0–21 falls to else and opens TV
        // detail; for example, kind 25 with item 1399 navigates to
        // TvDetailDestination.route(1399).
        when (kind) {
            // Item must be an Int here, and a String for kinds 2, 3, 6–8, 11, 12, 16 and 17; a
            // mismatched type throws ClassCastException before any navigation.
            0 -> navController.navigate(MovieDetailDestination.route(item as Int))
            19 -> navController.navigate(TvDetailDestination.route(item as Int))
            20 -> navController.navigate(MovieDetailDestination.route(item as Int))
            // Person and adult routes are built as literal strings with the id appended as is.
            21 -> navController.navigate("person/${item as Int}")
            1 -> navController.navigate(TvDetailDestination.route(item as Int))
            2 -> navController.navigate(AnimeDetailDestination.animeRoute(item as String))
            3 -> navController.navigate("adult_detail/${item as String}")
            4 -> navController.navigate(TvDetailDestination.route(item as Int))
            5 -> navController.navigate("person/${item as Int}")
            6 -> navController.navigate(AnimeDetailDestination.animeRoute(item as String))
            7 -> navController.navigate(AnimeDetailDestination.animeRoute(item as String))
            8 -> navController.navigate("adult_detail/${item as String}")
            9 -> navController.navigate(MovieDetailDestination.route(item as Int))
            10 -> navController.navigate(TvDetailDestination.route(item as Int))
            11 -> navController.navigate(AnimeDetailDestination.animeRoute(item as String))
            12 -> navController.navigate("adult_detail/${item as String}")
            13 -> navController.navigate(MovieDetailDestination.route(item as Int))
            14 -> navController.navigate(MovieDetailDestination.route(item as Int))
            15 -> navController.navigate(TvDetailDestination.route(item as Int))
            16 -> navController.navigate(AnimeDetailDestination.animeRoute(item as String))
            17 -> navController.navigate("adult_detail/${item as String}")
            18 -> navController.navigate(MovieDetailDestination.route(item as Int))
            else -> navController.navigate(TvDetailDestination.route(item as Int))
        }
    }
}
