package com.app.mlounge.ui.screens.search

// Maps a list index to the value the given function yields for the item at that index
class ListItemAccessor(
    private val mapper: Int,
    private val list: List<Any>,
    private val onItemClick: (Any?) -> Any?,
) : Function1<Int, Any?> {

    /**
     * Every mapper value, including ones outside 0 to 5, performs the same lookup; an index
     * outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        when (mapper) {
            0 -> {
                val item = list[index]
                return onItemClick(item)
            }
            1 -> {
                val item = list[index]
                return onItemClick(item)
            }
            2 -> {
                val item = list[index]
                return onItemClick(item)
            }
            3 -> {
                val item = list[index]
                return onItemClick(item)
            }
            4 -> {
                val item = list[index]
                return onItemClick(item)
            }
            5 -> {
                val item = list[index]
                return onItemClick(item)
            }
            else -> {
                val item = list[index]
                return onItemClick(item)
            }
        }
    }
}
