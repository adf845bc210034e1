/*
 * A static pass-through to ColumnKt.columnMeasurePolicy.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy (@PublishedApi internal), as inlined Columns call it. */
public final class ColumnPolicy {
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The arrangement, alignment, composer and changed flags all go on unchanged, so this must
        // run during composition with the composer in use.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
