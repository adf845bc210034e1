/*
 * Defines the game destinations and builds game detail routes from a platform and slug.
 * GAME_DETAIL's template has two placeholders that gameRoute fills in order, while GAMES is a
 * plain route with no arguments.
 */
package com.app.mlounge.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

class GameDetailDestination(route: String, name: String, icon: ImageVector?, selectedIcon: ImageVector?, order: Int) : NavDestination(route, name, icon, selectedIcon, order) {

    /**
     * Equality checks only the type, so GAMES and GAME_DETAIL compare equal to each other,
     * consistent with the shared constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetailDestination) return false
        return true
    }

    override fun hashCode(): Int = -1539891292

    override fun toString(): String = "GameDetail"

    companion object {
        val GAME_DETAIL = GameDetailDestination(
            route = "game_detail/{platform}/{gameSlug}",
            name = "Game",
            icon = Icons.Filled.SportsEsports,
            selectedIcon = null,
            order = 40
        )
        /** The ROM library (SideSheetComposables.RomLibrary), opened from the More screen; a game opens GAME_DETAIL. */
        val GAMES = GameDetailDestination(route = "games", name = "Games", icon = Icons.Filled.SportsEsports, selectedIcon = null, order = 40)
        /**
         * Values are inserted as given, for example ("pc", "doom") gives "game_detail/pc/doom"; a
         * slug containing '/' would add an extra path segment.
         */
        fun gameRoute(platform: String, gameSlug: String) = "game_detail/$platform/$gameSlug"
    }

}
