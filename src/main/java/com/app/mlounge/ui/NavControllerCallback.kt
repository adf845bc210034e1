package com.app.mlounge.ui

import androidx.navigation.NavController
import com.app.mlounge.ui.navigation.NavRoutes

/**
 * "Sources" action of a detail screen: opens the sources screen of (type, id, title) for playing,
 * without season or episode. Every kind does the same.
 */
class NavControllerCallback(val navController: NavController, val kind: Int) : Function3<String, String, String, Unit> {
    override fun invoke(type: String, id: String, title: String) {
        navController.navigate(NavRoutes.buildRoute(type, id, title, 0, 0))
    }
}
