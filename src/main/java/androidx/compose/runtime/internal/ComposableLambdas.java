package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/** rememberComposableLambda as compiled code calls it (R8 dropped tracked = true and changed = 54). */
public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    private ComposableLambdas() {
    }
}
