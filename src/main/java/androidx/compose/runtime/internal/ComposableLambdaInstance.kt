/*
 * invoke only reorders arguments. Callers give block, tracked and key; composableLambdaInstance
 * receives key, tracked and block, and its result is returned as is.
 */
package androidx.compose.runtime.internal

/**
 * A composable lambda instance built as the callers build it, `ComposableLambdaInstance(block, tracked, key)`
 * (ComposableLambdaImpl's constructor order): composableLambdaInstance(key, tracked, block).
 */
class ComposableLambdaInstance private constructor() {
    companion object {
        operator fun invoke(block: Any, tracked: Boolean, key: Int): ComposableLambda =
            composableLambdaInstance(key, tracked, block)
    }
}
