/*
 * For every id, invoke takes arg as an Int index into items read as a List, and returns key
 * applied to that element. A non-Int arg or an out-of-range index throws.
 */
package androidx.compose.runtime

/**
 * One-argument lambdas built as
 * `ItemKeyAtIndex(id, key, items)`; [id] selects one.
 */
class ItemKeyAtIndex(private val id: Int, private val key: Any?, private val items: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {
        // Ids 17 to 29: a lazy list's or grid's key by index, `{ index -> key(items[index]) }`
        // (the expanded `items(list, key = key)`).
        else -> (key as (Any?) -> Any?)((items as List<*>)[arg as Int])
    }
}
