/*
 * Static Java calls into the runtime: setting a node property only when its value changes, passing
 * changed flags on, and collecting a StateFlow as State. updaterSet reads and writes the
 * remembered slot at the composer's current position. Each call therefore uses one slot, and the
 * calls must come in the same order every composition.
 */
package androidx.compose.runtime;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Runtime statics as the callers call them (from SnapshotStateKt, RecomposeScopeImplKt
 * and Updater). Java, because updateChangedFlags is
 * published only to inline code and Updater.set has a JVM name Java cannot call.
 */
public final class RuntimeCalls {
    /** Updater.set as inlined layouts call it: applies block when value is new to this node. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updaterSet(Composer composer, Object value, Function2 block) {
        // While inserting there is no earlier value, so block always runs. Later it runs only when
        // the stored value is not equal to the new one. For example, passing an equal but distinct
        // value skips block.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** updateChangedFlags(flags), as restart lambdas pass their changed flags on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** stateFlow.collectAsState() (the context left at its default). */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 8, 1);
    }

    private RuntimeCalls() {
    }
}
