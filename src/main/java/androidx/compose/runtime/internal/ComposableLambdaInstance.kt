package androidx.compose.runtime.internal

/**
 * A composable lambda instance built as compiled code builds it, `ComposableLambdaInstance(block, tracked, key)` (R8
 * reordered ComposableLambdaImpl's constructor): composableLambdaInstance(key, tracked, block).
 */
class ComposableLambdaInstance private constructor() {
    companion object {
        operator fun invoke(block: Any, tracked: Boolean, key: Int): ComposableLambda =
            composableLambdaInstance(key, tracked, block)
    }
}
