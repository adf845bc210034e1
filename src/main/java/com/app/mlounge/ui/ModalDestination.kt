/*
 * Supplies the Compose content for two destinations, chosen by kind. Kind 0 shows LiveTvRoute and
 * any other value shows DownloadsScreen. Each branch remembers one adapter around onAction and
 * rebuilds it only when onAction changes, so the screen keeps getting the same callback instance
 * across recompositions.
 */
package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class ModalDestination(
    val onAction: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val kind: Int
) : Function4<AnimatedContentScope, androidx.navigation.NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: androidx.navigation.NavBackStackEntry, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Each branch uses its own replace-group key, so the adapter remembered in one
                // kind's slot is never read back as the other kind's.
                composer.startReplaceGroup(1871087699)
                val changed = composer.changed(onAction)
                var playbackCallback: Any? = composer.rememberedValue()
                if (changed || playbackCallback === Composer.Empty) {
                    playbackCallback = PlaybackCallback(onAction)
                    composer.updateRememberedValue(playbackCallback)
                }
                composer.endReplaceGroup()
                androidx.customview.widget.UiHelpers.LiveTvRoute(
                    playbackCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            else -> {
                composer.startReplaceGroup(1871180671)
                val changed = composer.changed(onAction)
                var routeNavigator: Any? = composer.rememberedValue()
                if (changed || routeNavigator === Composer.Empty) {
                    // Kind 2 makes the navigator forward to onAction with null headers and "mp4"
                    // as the fourth argument. A DownloadsScreen call ("a","b",1,2,3) therefore
                    // arrives as onAction("a","b",null,"mp4",1,2,3).
                    routeNavigator = RouteNavigator(2, onAction)
                    composer.updateRememberedValue(routeNavigator)
                }
                composer.endReplaceGroup()
                androidx.datastore.preferences.core.ScreenHelpers.DownloadsScreen(
                    routeNavigator as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
        }
    }
}
