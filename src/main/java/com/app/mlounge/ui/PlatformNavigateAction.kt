/*
 * Opens a game's detail screen from a platform and slug; both kinds build the same
 * GameDetailDestination route.
 */
package com.app.mlounge.ui

import androidx.navigation.NavController
import com.app.mlounge.ui.navigation.GameDetailDestination

class PlatformNavigateAction(val navController: NavController, val kind: Int) :
    Function2<String, String, Unit> {

    override fun invoke(platform: String, slug: String) {
        when (kind) {
            0 -> navController.navigate(GameDetailDestination.gameRoute(platform, slug))
            else -> navController.navigate(GameDetailDestination.gameRoute(platform, slug))
        }
    }
}
