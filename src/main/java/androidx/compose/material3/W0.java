package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography (internal to material3, so Java) as compiled code reads it. */
public final class W0 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private W0() {
    }
}
