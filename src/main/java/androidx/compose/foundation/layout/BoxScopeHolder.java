/*
 * A singleton whose align call hands off to the library's BoxScopeInstance.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance (internal) as inlined Boxes use it: {@code INSTANCE} is the scope, {@code align(m, a)} its align. */
public final class BoxScopeHolder {
    /**
     * The one shared instance; the private constructor keeps any other from being made.
     */
    public static final BoxScopeHolder INSTANCE = new BoxScopeHolder();

    private BoxScopeHolder() {
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        // Chains the alignment onto [modifier] through the library's Box scope.
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
