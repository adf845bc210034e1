/*
 * Describes one subtitle choice, and isLocal is false unless set.
 */
package com.app.mlounge.ui.screens.player

data class SubtitleItem(
    val label: String,
    val url: String,
    val lang: String,
    val isLocal: Boolean = false,
)
