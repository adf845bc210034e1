/*
 * Holds three filled-button color tokens as ints. Each is computed at class load as the ordinal of
 * a ColorSchemeKeyTokens entry plus one. Both disabled tokens name OnSurface, so they hold the
 * same int.
 */
package androidx.compose.material3.tokens;

/**
 * The filled button's color tokens as the callers read them: ColorSchemeKeyTokens unboxed
 * to its ordinal plus one (see androidx.compose.material3.ColorSchemeTokens.fromToken).
 */
public final class FilledButtonColorTokens {
    /** DisabledContainerColor: OnSurface. */
    public static final int DisabledContainerColor = ColorSchemeKeyTokens.OnSurface.ordinal() + 1;
    /** DisabledLabelTextColor: OnSurface. */
    public static final int DisabledLabelTextColor = ColorSchemeKeyTokens.OnSurface.ordinal() + 1;
    /** LabelTextColor: OnPrimary. */
    public static final int LabelTextColor = ColorSchemeKeyTokens.OnPrimary.ordinal() + 1;

    private FilledButtonColorTokens() {
    }
}
