/*
 * Holds the NavHost route strings as constants, and builds concrete routes for the parameterised
 * ones by filling in their placeholders. The detail routes take an integer id. The sources route
 * takes six path segments, built by NavRoutes, and its title segment is URL-encoded.
 */
package com.app.mlounge.ui.navigation

import android.net.Uri

// NavHost routes that have no sidebar entry of their own.

/** The start screen (the movie catalogue); the sidebar's Movies entry points here. */
object HomeDestination {
    const val ROUTE = "home"
}

/** The TV show catalogue; the sidebar's TV Shows entry points here. */
object TvDestination {
    const val ROUTE = "tv"
}

object HistoryDestination {
    const val ROUTE = "history"
}

object ProfileDestination {
    const val ROUTE = "profile"
}

object TrailerDestination {
    const val ROUTE = "trailer"
}

object PersonDestination {
    const val ROUTE = "person/{personId}"
}

object MovieDetailDestination {
    const val ROUTE = "movie_detail/{movieId}"

    @JvmStatic
    fun route(movieId: Int) = "movie_detail/$movieId"
}

object TvDetailDestination {
    const val ROUTE = "tv_detail/{tvId}"

    @JvmStatic
    fun route(tvId: Int) = "tv_detail/$tvId"
}

/** The sources screen of one title; mode is "play" or "download". The title is URL-encoded. */
object StreamDestination {
    const val ROUTE = "sources/{type}/{id}/{title}/{season}/{episode}/{mode}"
}

object NavRoutes {
    /** The sources route that plays what the user picks. */
    @JvmStatic
    fun buildRoute(type: String, id: String, title: String, season: Int, episode: Int): String =
        buildActionRoute(type, id, season, episode, title, "play")

    /** The sources route with the given [action] as its mode. */
    @JvmStatic
    fun buildActionRoute(type: String, id: String, season: Int, episode: Int, title: String, action: String): String =
        "sources/$type/$id/${Uri.encode(title)}/$season/$episode/$action"
}
