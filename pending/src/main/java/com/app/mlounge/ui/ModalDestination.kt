package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class ModalDestination(
    val onAction: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val kind: Int
) : Function4<AnimatedContentScope, androidx.navigation.l, Composer, Int, Unit> {
    /**
     * Kind 0 supplies a four-argument playback callback. Any other kind supplies a RouteNavigator
     * that turns calls into onAction calls with the format "mp4".
     */
    override fun invoke(composable: AnimatedContentScope, backStackEntry: androidx.navigation.l, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                composer.V(1871087699)
                val changed = composer.f(onAction)
                var playbackCallback: Any? = composer.M()
                if (changed || playbackCallback === androidx.compose.runtime.l.a) {
                    // onAction is the only value captured, so a change in onAction alone triggers
                    // a rebuild.
                    playbackCallback = PlaybackCallback(onAction)
                    composer.f0(playbackCallback)
                }
                composer.p(false)
                androidx.customview.widget.c.g(
                    playbackCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            else -> {
                composer.V(1871180671)
                val changed = composer.f(onAction)
                var routeNavigator: Any? = composer.M()
                if (changed || routeNavigator === androidx.compose.runtime.l.a) {
                    // Kind 2 reaches RouteNavigator's else branch. The screen must pass an Int
                    // third and a non-null Int fourth, or the cast throws.
                    routeNavigator = RouteNavigator(2, onAction)
                    composer.f0(routeNavigator)
                }
                composer.p(false)
                androidx.datastore.preferences.core.g.d(
                    routeNavigator as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
        }
    }
}
