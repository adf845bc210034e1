/*
 * Holds a player's package name together with the name shown for it.
 */
package com.app.mlounge.ui.screens.settings

data class SupportedPlayer(
    val packageName: String,
    val displayName: String,
)
