package com.app.mlounge.ui.screens.anime;

import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;

import kotlin.Unit;

public final class AnimeBackIconComposable implements kotlin.jvm.functions.Function2 {
    public static final AnimeBackIconComposable INSTANCE = new AnimeBackIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q composer = (q) obj;
        // Drawing is skipped only when the low two bits of the second argument equal 2 and D() is
        // true. For example, 2 qualifies but 1 does not.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            P.a(coil3.network.g.q(), "Back", null, t.c, composer, 3120, 4);
        }
        return p.a;
    }
}
