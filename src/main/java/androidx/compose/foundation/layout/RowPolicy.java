/*
 * A static pass-through to RowKt.rowMeasurePolicy.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy (@PublishedApi internal), as inlined Rows call it. */
public final class RowPolicy {
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // The arrangement, alignment, composer and changed flags all go on unchanged, so this must
        // run during composition.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
