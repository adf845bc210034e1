/*
 * Holds the DataStore file name as a compile-time constant, inlined wherever it is used.
 */
package com.app.mlounge.data.local.prefs

object AppConstants {
    /** File name of the app's preference DataStore. */
    const val DATASTORE_NAME = "settings"
}
