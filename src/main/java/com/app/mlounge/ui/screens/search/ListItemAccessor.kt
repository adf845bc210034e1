package com.app.mlounge.ui.screens.search

// Maps a list index to the value the given function yields for the item at that index
class ListItemAccessor(
    private val kind: Int,
    private val list: List<Any>,
    private val keyOf: (Any?) -> Any?,
) : Function1<Int, Any?> {

    /**
     * Every kind value, including ones outside 0 to 5, performs the same lookup; an index
     * outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                val item = list[index]
                return keyOf(item)
            }
            1 -> {
                val item = list[index]
                return keyOf(item)
            }
            2 -> {
                val item = list[index]
                return keyOf(item)
            }
            3 -> {
                val item = list[index]
                return keyOf(item)
            }
            4 -> {
                val item = list[index]
                return keyOf(item)
            }
            5 -> {
                val item = list[index]
                return keyOf(item)
            }
            else -> {
                val item = list[index]
                return keyOf(item)
            }
        }
    }
}
