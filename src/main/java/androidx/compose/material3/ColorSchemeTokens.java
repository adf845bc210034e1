/*
 * Exposes the material3 color scheme local and a color lookup that takes a token number.
 */
package androidx.compose.material3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The color scheme's local and its token lookup as the callers read them (both internal to
 * material3, so Java). A token arrives as an unboxed ColorSchemeKeyTokens: its ordinal plus one.
 */
public final class ColorSchemeTokens {
    /**
     * Read once, when the class initializes.
     */
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    public static long fromToken(ColorScheme colorScheme, int token) {
        // The token number is one-based, so token 1 maps to values()[0]. A token of 0, or a number
        // past the last constant, throws ArrayIndexOutOfBoundsException.
        return ColorSchemeKt.fromToken(colorScheme, ColorSchemeKeyTokens.values()[token - 1]);
    }

    private ColorSchemeTokens() {
    }
}
