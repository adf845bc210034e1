/*
 * Turns a (type, id, title) triple into one navigation call; the kind only chooses which route
 * builder runs.
 */
package com.app.mlounge.ui

import androidx.navigation.NavController
import com.app.mlounge.ui.navigation.NavRoutes

/**
 * "Sources" action of a detail screen: opens the sources screen of (type, id, title), without season
 * or episode, for playing; kind 3 (the Download action) opens it in download mode.
 */
class NavControllerCallback(val navController: NavController, val kind: Int) : Function3<String, String, String, Unit> {
    override fun invoke(type: String, id: String, title: String) {
        // Both builders get 0 for season and episode, but the action builder takes them before the
        // title and the plain one after it.
        navController.navigate(if (kind == 3) NavRoutes.buildActionRoute(type, id, 0, 0, title, "download") else NavRoutes.buildRoute(type, id, title, 0, 0))
    }
}
