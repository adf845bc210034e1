package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance (internal) as inlined Boxes use it: {@code r.b} is the scope, {@code b(m, a)} its align. */
public final class r {
    public static final r b = new r();

    private r() {
    }

    public Modifier b(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
