/*
 * Keeps one mutable started flag, which stays false until it is assigned.
 */
package com.app.mlounge.util

/** State of the bandwidth-sharing SDK behind the "Share Resources" setting. */
object MoneytiserHelper {
    @JvmStatic
    var started: Boolean = false
}
