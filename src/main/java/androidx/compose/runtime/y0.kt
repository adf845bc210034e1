package androidx.compose.runtime

/**
 * App code that the minified build merged into this library package: one-argument lambdas built as
 * `y0(id, a, b)`; [id] selects one.
 */
class y0(private val id: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {
        // Ids 17 to 29: a lazy list's or grid's key by index, `{ index -> key(items[index]) }`
        // (the expanded `items(list, key = key)`).
        else -> (a as (Any?) -> Any?)((b as List<*>)[arg as Int])
    }
}
