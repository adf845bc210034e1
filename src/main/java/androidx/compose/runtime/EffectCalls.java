/*
 * Static Java entry points into EffectsKt for composable callers. LaunchedEffect passes 0 as its
 * changed flags, so whether the effect restarts depends on the runtime comparing key1 with the
 * value it held before.
 */
package androidx.compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * EffectsKt as the callers call it; LaunchedEffect's parameters come in another order and without its
 * constant changed flags. Java, because createCompositionCoroutineScope is published only to
 * inline code.
 */
public final class EffectCalls {
    /**
     * LaunchedEffect(key1, block). The block is typed Object because Kotlin callers hand in either a
     * suspend lambda or the same object cast to a plain Function2.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LaunchedEffect(Composer composer, Object key1, Object block) {
        // The raw cast accepts any Function2. A block that is not one throws ClassCastException
        // here, before the runtime sees it.
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }

    /** The scope rememberCoroutineScope() keeps, on the composer's own context. */
    public static CoroutineScope createCompositionCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    private EffectCalls() {
    }
}
