/*
 * remember keeps one ComposableLambda per key in the composer's current group and updates its
 * block on each call, so callers get the same instance across recompositions.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/** rememberComposableLambda as the callers call it (tracked = true and changed = 54 left out). */
public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    private ComposableLambdas() {
    }
}
