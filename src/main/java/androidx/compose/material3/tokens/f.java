package androidx.compose.material3.tokens;

/**
 * The filled button's color tokens as compiled code reads them: R8 unboxed ColorSchemeKeyTokens
 * to its ordinal plus one (see androidx.compose.material3.C.c).
 */
public final class f {
    /** DisabledContainerColor: OnSurface. */
    public static final int c = ColorSchemeKeyTokens.OnSurface.ordinal() + 1;
    /** DisabledLabelTextColor: OnSurface. */
    public static final int e_2 = ColorSchemeKeyTokens.OnSurface.ordinal() + 1;
    /** LabelTextColor: OnPrimary. */
    public static final int h = ColorSchemeKeyTokens.OnPrimary.ordinal() + 1;

    private f() {
    }
}
