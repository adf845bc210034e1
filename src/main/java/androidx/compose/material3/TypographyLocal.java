/*
 * Copies material3's typography composition local into a static field once, when the class
 * initializes, so every reader gets the same local.
 */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography (internal to material3, so Java) as the callers read it. */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();

    private TypographyLocal() {
    }
}
