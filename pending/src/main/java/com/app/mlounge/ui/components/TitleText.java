package com.app.mlounge.ui.components;

import androidx.compose.material3.Q0;
import androidx.compose.material3.V0;
import androidx.compose.material3.W0;

import com.app.mlounge.ui.theme.AppColors;

/**
 * Draws title with horizontal padding 24, vertical padding 12 and a text style read through the
 * composer.
 */
public final class TitleText implements kotlin.jvm.functions.Function2 {
    public final long labelColor;
    public final String title;

    public TitleText(long labelColor, String title) {
        this.labelColor = labelColor;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip recomposition when nothing changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a.o(androidx.compose.ui.n.b, 24, 12);
            long tertiary = AppColors.tertiary;
            // The color is picked on each recomposition. A labelColor equal to AppColors.tertiary
            // gets t.c, and any other value gets AppColors.surface.
            long color = androidx.compose.ui.graphics.t.d(this.labelColor, tertiary) ? androidx.compose.ui.graphics.t.c
                    : AppColors.surface;
            androidx.compose.ui.text.I style = ((V0) composer.k(W0.a)).k;
            androidx.compose.ui.text.font.k weight = androidx.compose.ui.text.font.k.t;
            // The trailing flag words must stay in step with which Q0.b arguments are supplied
            // here rather than left as their zero or null values.
            Q0.b(this.title, padding, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196656, 0, 65496);
        }
        return kotlin.Unit.INSTANCE;
    }
}
