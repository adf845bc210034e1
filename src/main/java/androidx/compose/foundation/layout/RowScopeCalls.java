/*
 * Builds Row-scope weight and align modifiers through the library's RowScopeInstance, always
 * starting from the empty Modifier.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** RowScopeInstance (internal) as inlined Rows use it. */
public final class RowScopeCalls {
    /** {@code Modifier.weight(1f)} in a Row. */
    public static Modifier weight() {
        // The weight is 1f and fill is true, so the child takes its full weighted share of the
        // row's width.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }

    /** {@code Modifier.align(alignment)} in a Row (the callers built the bare VerticalAlignElement). */
    public static Modifier align(Alignment.Vertical alignment) {
        // Only the vertical alignment varies; there is no receiver modifier to chain onto.
        return RowScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
