/*
 * Static pass-throughs to BoxKt: one draws an empty Box, and one fetches the measure policy that
 * inlined Boxes use.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt as the callers reach it. */
public final class BoxCalls {
    /** Box(modifier) with no content. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        // The modifier and the changed flags go to the library's Box unchanged.
        BoxKt.Box(modifier, composer, changed);
    }

    /** maybeCachedBoxMeasurePolicy (@PublishedApi internal), as inlined Boxes call it. */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // Returns whatever BoxKt gives for this pair of alignment and propagateMinConstraints.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
