package com.app.mlounge.ui.screens.settings

import java.util.Comparator
import java.util.Locale

// Orders pairs by their second element, ignoring case.
class CaseInsensitiveNameComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val l = (o1 as Pair<*, *>).second as String
        val locale = Locale.ROOT
        val lowerCase = l.lowercase(locale)
        val r = (o2 as Pair<*, *>).second as String
        return compareValues(lowerCase, r.lowercase(locale))
    }
}
