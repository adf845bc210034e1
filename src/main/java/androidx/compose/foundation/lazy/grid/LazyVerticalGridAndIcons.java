/*
 * Keeps two Material icons in mutable static fields and forwards LazyVerticalGrid calls to the
 * library with reverseLayout fixed at false. The icon fields start as the library's Bolt and
 * Opacity icons and keep any value a caller assigns.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BoltKt;
import androidx.compose.material.icons.filled.OpacityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/**
 * LazyVerticalGrid as the callers reach it, and material icons (the cache fields the callers read
 * and write, which hold the real icons).
 */
public final class LazyVerticalGridAndIcons {
    /** Icons.Filled.Bolt. */
    public static ImageVector bolt = BoltKt.getBolt(Icons.Filled.INSTANCE);
    /** Icons.Filled.Opacity. */
    public static ImageVector opacity = OpacityKt.getOpacity(Icons.Filled.INSTANCE);

    /**
     * LazyVerticalGrid without reverseLayout, which is always false; the changed flags
     * and the default mask still count over the full parameter list, so both go on unchanged.
     */
    public static void LazyVerticalGrid(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed, int defaults) {
        // false fills the reverseLayout slot between contentPadding and verticalArrangement. The
        // changed and defaults ints pass through exactly as given, so their bit positions still
        // line up with the library's full parameter list, including the bit for reverseLayout.
        // content is a raw Function1 handed on without a check.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
