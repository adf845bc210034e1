/*
 * Maps each supported ROM platform to the path segment the backend uses and to its ROM file
 * extension.
 */
package com.app.mlounge.data.remote.model

/** The ROM platforms the games section offers: the backend's path segment and the file extension. */
enum class GamePlatform(val apiPath: String, val romExtension: String) {
    /**
     * Extensions include the leading dot, so they append directly to a file name.
     */
    SNES("snes", ".sfc"),
    SEGA_GENESIS("sega-genesis", ".md");

    companion object {
        /** An unknown path falls back to SNES, the first platform. */
        fun fromApiPath(path: String): GamePlatform = entries.firstOrNull { it.apiPath == path } ?: SNES
    }
}
