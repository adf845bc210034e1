/*
 * Maps a list index to a value for lazy list items. Every kind, including unknown ones, reads the
 * element at that index and returns null, so callers receive no per-item value.
 */
package com.app.mlounge.ui.screens.adult

import kotlin.jvm.internal.Lambda

/** Per-index callback for lazy list items: reads the item at the index and yields no value. */
class ListIndexLambda(val kind: Int, val items: List<*>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return when (kind) {
            // The read value is discarded; on a standard list its one visible effect is that an
            // index outside items throws IndexOutOfBoundsException.
            0 -> { items[index]; null }
            1 -> { items[index]; null }
            2 -> { items[index]; null }
            3 -> { items[index]; null }
            4 -> { items[index]; null }
            5 -> { items[index]; null }
            6 -> { items[index]; null }
            7 -> { items[index]; null }
            8 -> { items[index]; null }
            9 -> { items[index]; null }
            10 -> { items[index]; null }
            11 -> { items[index]; null }
            12 -> { items[index]; null }
            13 -> { items[index]; null }
            14 -> { items[index]; null }
            15 -> { items[index]; null }
            16 -> { items[index]; null }
            17 -> { items[index]; null }
            else -> { items[index]; null }
        }
    }
}
