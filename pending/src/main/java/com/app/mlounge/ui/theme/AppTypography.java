package com.app.mlounge.ui.theme;

import androidx.compose.material3.V0;
import androidx.compose.ui.text.I;
import androidx.compose.ui.text.font.k;

import okhttp3.internal.platform.d;

public abstract class AppTypography {
    public static final V0 typography;

    static {
        // Each line height is 4 to 8 larger than its size, e.g. 28 with 36; the zeros and 16646137
        // repeat in every style.
        I headlineLarge = new I(0L, d.v(28), k.t, 0L, 0, d.v(36), 16646137);
        I headlineMedium = new I(0L, d.v(24), k.s, 0L, 0, d.v(32), 16646137);
        I headlineSmall = new I(0L, d.v(20), k.s, 0L, 0, d.v(28), 16646137);
        I titleLarge = new I(0L, d.v(18), k.s, 0L, 0, d.v(24), 16646137);
        I titleMedium = new I(0L, d.v(16), k.r, 0L, 0, d.v(22), 16646137);
        I titleSmall = new I(0L, d.v(14), k.r, 0L, 0, d.v(20), 16646137);
        I bodyLarge = new I(0L, d.v(16), k.q_2, 0L, 0, d.v(24), 16646137);
        I bodyMedium = new I(0L, d.v(14), k.q_2, 0L, 0, d.v(20), 16646137);
        I bodySmall = new I(0L, d.v(12), k.q_2, 0L, 0, d.v(16), 16646137);
        I labelLarge = new I(0L, d.v(14), k.r, 0L, 0, d.v(20), 16646137);
        I labelMedium = new I(0L, d.v(12), k.r, 0L, 0, d.v(16), 16646137);
        I labelSmall = new I(0L, d.v(10), k.r, 0L, 0, d.v(14), 16646137);
        // V0 takes the styles by position in headline, title, body, label order; reordering swaps
        // their roles.
        typography = new V0(headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, 7);
    }
}
