package com.app.mlounge.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation
import androidx.compose.ui.graphics.vector.ImageVector

class AnimeDetailDestination(route: String, name: String, icon: ImageVector?, selectedIcon: ImageVector?, order: Int) : NavDestination(route, name, icon, selectedIcon, order) {

    /**
     * animeId is inserted unescaped, so "42" gives "anime_detail/42".
     */
    fun animeRoute(animeId: String) = "anime_detail/$animeId"

    /**
     * Every instance is equal to every other regardless of route or order, consistent with the
     * fixed hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimeDetailDestination) return false
        return true
    }

    override fun hashCode(): Int = 1402333508

    override fun toString(): String = "AnimeDetail"

    companion object {
        val ANIME_DETAIL = AnimeDetailDestination(
            route = "anime_detail/{animeId}",
            name = "Anime",
            icon = Icons.Filled.Animation,
            selectedIcon = null,
            order = 40
        )
    }

}
