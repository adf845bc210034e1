package com.app.mlounge.ui.screens.settings

/**
 * The video players the app can hand a stream to, in the order the picker lists them; "internal"
 * is the built-in player.
 */
val playerOptions: List<SupportedPlayer> = listOf(
    SupportedPlayer("internal", "Built-in Player"),
    SupportedPlayer("org.videolan.vlc", "VLC"),
    SupportedPlayer("com.mxtech.videoplayer.ad", "MX Player"),
    SupportedPlayer("com.mxtech.videoplayer.pro", "MX Player Pro"),
    SupportedPlayer("com.brouken.player", "Just Player"),
    SupportedPlayer("is.xyz.mpv", "mpv"),
)
