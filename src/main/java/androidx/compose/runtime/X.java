package androidx.compose.runtime;

/** structuralEqualityPolicy() as compiled code reads it (R8 inlined the private object's INSTANCE). */
public final class X {
    public static final SnapshotMutationPolicy<Object> t = SnapshotStateKt.structuralEqualityPolicy();

    private X() {
    }
}
