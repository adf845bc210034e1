/*
 * Holds one mutable app-wide Boolean, false until code assigns it.
 */
package com.app.mlounge.util

/** App-wide flags; [enabled] is read before the Valnemex SDK opt-in. */
object AppFlags {
    @JvmField
    var enabled: Boolean = false
}
