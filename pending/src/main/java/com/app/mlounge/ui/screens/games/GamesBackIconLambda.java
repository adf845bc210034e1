package com.app.mlounge.ui.screens.games;

import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;

import kotlin.Unit;

/**
 * Stateless singleton. Unlike the download icons, it passes null where they pass a modifier, and 4
 * as its last argument.
 */
public final class GamesBackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final GamesBackIconLambda INSTANCE = new GamesBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer = (q) composerArg;
        // Skip drawing when the composer reports nothing changed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            P.a(coil3.network.g.q(), "Back", null, t.c, composer, 3120, 4);
        }
        return p.a;
    }
}
