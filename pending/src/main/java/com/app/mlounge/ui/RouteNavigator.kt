package com.app.mlounge.ui

import androidx.navigation.NavHostController
import com.app.mlounge.ui.navigation.NavRoutes

// Kinds 0 and 1 navigate to a built route; any other kind starts playback through the target callback.
class RouteNavigator(
    val kind: Int,
    val target: Any
) : Function5<String, String, Any?, Any?, Any?, Unit> {
    /**
     * In the else branch the third argument must be an Int and the fourth a non-null Int; only the
     * fifth may be null. Headers go out as null and the format as "mp4".
     */
    override fun invoke(type: String, id: String, title: Any?, seasonNumber: Any?, episodeNumber: Any?) {
        when (kind) {
            0 -> {
                // A null title, season or episode throws here, because each cast targets a
                // non-null type.
                val route = NavRoutes.buildRoute(type, id, title as String, seasonNumber as Int, episodeNumber as Int)
                E.l(target as NavHostController, route, null, 6)
            }
            1 -> {
                val route = NavRoutes.buildActionRoute(type, id, seasonNumber as Int, episodeNumber as Int, title as String, "download")
                E.l(target as NavHostController, route, null, 6)
            }
            else -> {
                (target as Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>)
                    .invoke(type, id, null, "mp4", title as Int, seasonNumber as Int, episodeNumber as Int?)
            }
        }
    }
}
