package androidx.compose.runtime;

/** structuralEqualityPolicy() as compiled code reads it (R8 inlined the private object's INSTANCE). */
public final class EqualityPolicies {
    public static final SnapshotMutationPolicy<Object> structural = SnapshotStateKt.structuralEqualityPolicy();

    private EqualityPolicies() {
    }
}
