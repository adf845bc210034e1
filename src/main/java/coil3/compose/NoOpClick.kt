/*
 * invoke ignores the id, so every id gives the same empty handler.
 */
package coil3.compose

/**
 * No-argument lambdas in one class; [id] picks the lambda. 8: a click that does nothing (the
 * sources screen's loading overlay takes the clicks).
 */
class NoOpClick(private val id: Int) : () -> Unit {
    override fun invoke() {}
}
