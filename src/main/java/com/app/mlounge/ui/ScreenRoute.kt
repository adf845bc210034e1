package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.google.android.material.sidesheet.SideSheetComposables
import com.app.mlounge.ui.screens.settings.SettingsUi

/**
 * Renders one of two screens for a navigation destination; [kind] selects which.
 */
class ScreenRoute(val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        flags: Int,
    ) {
        // Kind 0 calls SideSheetComposables.ServicesScreen and every other kind renders SettingsUi.Content. Both get a null
        // first argument and zero flags, not the incoming ones.
        when (kind) {
            0 -> SideSheetComposables.ServicesScreen(null, composer, 0)
            else -> SettingsUi.Content(null, composer, 0)
        }
    }

    companion object {
        /**
         * Kind 0 is placeholderRoute and kind 1 is settingsRoute.
         */
        @JvmField val placeholderRoute: ScreenRoute = ScreenRoute(0)
        @JvmField val settingsRoute: ScreenRoute = ScreenRoute(1)
    }
}
