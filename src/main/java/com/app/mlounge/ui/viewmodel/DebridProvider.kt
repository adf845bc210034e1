/*
 * Declaration order fixes each provider's ordinal and its place in values().
 */
package com.app.mlounge.ui.viewmodel

/**
 * The debrid services a torrent stream can be unrestricted through, with the name shown to the user.
 */
enum class DebridProvider(val displayName: String) {
    REAL_DEBRID("Real-Debrid"),
    PREMIUMIZE("Premiumize"),
    TORBOX("TorBox"),
}
