/*
 * Exposes the structural equality policy as one static field, fetched once at class load, so all
 * readers share one object.
 */
package androidx.compose.runtime;

/** structuralEqualityPolicy() as the callers read it (the private object's INSTANCE). */
public final class EqualityPolicies {
    public static final SnapshotMutationPolicy<Object> structural = SnapshotStateKt.structuralEqualityPolicy();

    private EqualityPolicies() {
    }
}
