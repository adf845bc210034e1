/*
 * Captures the current route when it is built, so a click on that same route does nothing. Any
 * other route is opened with the options below.
 */
package com.app.mlounge

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/**
 * The sidebar's navigate action. Kind 1 opens a top-level route unless it is the current one,
 * popping back to the start destination and keeping each top-level route's state.
 */
class RouteNavigator(val kind: Int, val currentRoute: String?, val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(route: String) {
        if (route != currentRoute) {
            navController.navigate(route) {
                // Popping to the start destination keeps a single copy of it below any top-level
                // route. saveState here and restoreState below bring back a route's own back stack
                // on return.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                // Stops a second copy of a route that is already on top.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
