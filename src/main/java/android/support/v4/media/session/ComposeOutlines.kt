/*
 * Three static helpers for Compose internals. One starts a vector path builder at a point. One
 * creates an interaction source and stores it in the composer's remembered slot. One records a key
 * hash before it applies a setter to the current node.
 */
package android.support.v4.media.session

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * The start of an icon path, the body of
 * `remember { MutableInteractionSource() }`, and Updater.set's branch for a node's key hash.
 */
class ComposeOutlines {
    companion object {
        /** A new icon path that starts at ([x], [y]). */
        @JvmStatic
        fun pathMovedTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

        /** A new interaction source, stored in the composer's current slot. */
        @JvmStatic
        fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
            MutableInteractionSource().also { composer.updateRememberedValue(it) }

        /** Stores [hash] in the slot and applies [setter] with [value] to the current node. */
        @JvmStatic
        fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
            // The hash goes into the remembered slot first, so the slot already holds it when the
            // setter runs.
            composer.updateRememberedValue(hash)
            // The setter's type is not checked. It is cast to a receiver lambda that takes the
            // Int, and Composer.apply then runs it on the current node with [value].
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Any?.(Int) -> Unit)
        }
    }
}
