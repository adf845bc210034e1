/*
 * Wraps a NavController as a no-argument callback, so a screen can go back without holding the
 * controller.
 */
package com.app.mlounge.ui

import androidx.navigation.NavController

/** The back action of a detail screen: pops the back stack. Every kind does the same. */
class NavControllerAction(val navController: NavController, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
