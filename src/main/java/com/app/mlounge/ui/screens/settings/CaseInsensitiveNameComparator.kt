/*
 * Sorts pairs alphabetically by their String second element, lowercasing both sides under
 * Locale.ROOT so the order does not change with the device language.
 */
package com.app.mlounge.ui.screens.settings

import java.util.Comparator
import java.util.Locale

// Orders pairs by their second element, ignoring case.
class CaseInsensitiveNameComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Anything other than a Pair with a String second element throws ClassCastException.
        val leftName = (o1 as Pair<*, *>).second as String
        val locale = Locale.ROOT
        val leftLower = leftName.lowercase(locale)
        val rightName = (o2 as Pair<*, *>).second as String
        return compareValues(leftLower, rightName.lowercase(locale))
    }
}
