package com.app.mlounge.ui.theme;

import androidx.compose.material3.A;
import androidx.compose.material3.S;
import androidx.compose.material3.V0;
import androidx.compose.runtime.W0;
import androidx.compose.runtime.q;
import androidx.compose.runtime.r0;
import androidx.compose.ui.graphics.C;
import androidx.compose.ui.graphics.t;

import com.app.mlounge.emulator.TaggedFunction;

/**
 * The app-wide color scheme, built once at class load and shared by every ThemeContent call.
 */
public abstract class AppTheme {
    public static final A colorScheme;

    static {
        // The only derived color: surfaceVariant combined with the factor 0.3; the others are
        // fixed constants.
        long dimmedSurfaceVariant = t.c(0.3F, AppColors.surfaceVariant);
        long gray2A = C.d(4280953386L);
        long gray30 = C.d(4281348144L);
        long gray28 = C.d(4280821800L);
        long gray16 = C.d(4279637526L);
        W0 local = androidx.compose.material3.C.a;
        // A's constructor is positional, so each argument's slot decides its role; reordering this
        // list silently swaps colors.
        colorScheme = new A(AppColors.tertiary, t.c, AppColors.secondaryContainer, t.c,
                androidx.compose.material3.tokens.a.c, AppColors.surfaceVariant, t.b, dimmedSurfaceVariant,
                AppColors.surfaceVariant, AppColors.error, t.b, androidx.compose.material3.tokens.a.j,
                androidx.compose.material3.tokens.a.f, AppColors.primary, AppColors.onSurface, AppColors.onPrimary,
                AppColors.outline, AppColors.primaryContainer, AppColors.surface, AppColors.tertiary,
                androidx.compose.material3.tokens.a.d, androidx.compose.material3.tokens.a.b, AppColors.inverseSurface,
                t.c, androidx.compose.material3.tokens.a.a, androidx.compose.material3.tokens.a.e, AppColors.secondary,
                gray2A, androidx.compose.material3.tokens.a.g, androidx.compose.material3.tokens.a.h,
                androidx.compose.material3.tokens.a.i, AppColors.onPrimary, gray28, gray30, gray16, AppColors.primary);
    }

    public static final void ThemeContent(androidx.compose.runtime.internal.c content, q composer, int i) {
        composer.X(630790183);
        // Same skip test as BackIconContent: the body is skipped only when bits 0-1 of i equal 2
        // and D() is true.
        if ((i & 3) != 2 || !composer.D()) {
            V0 typography = AppTypography.typography;
            S.a(
                colorScheme,
                null,
                typography,
                content,
                composer,
                3462
            );
        } else {
            composer.Q();
        }
        // When a scope exists, i and content are stored in it as a TaggedFunction; with no scope
        // nothing is recorded.
        final r0 scope = composer.u();
        if (scope != null) {
            scope.d = new TaggedFunction(i, 6, content);
        }
    }

}
