package com.app.mlounge.ui.screens.movies;

import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * It holds no state, so the single INSTANCE is shared by every caller.
 */
public final class MoviesBackButton implements Function2 {
    public static final MoviesBackButton INSTANCE = new MoviesBackButton();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // the earlier output then stays in place.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            P.a(coil3.network.g.q(), "Back", null, t.c, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
