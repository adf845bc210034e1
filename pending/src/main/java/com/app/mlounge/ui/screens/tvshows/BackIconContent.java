package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;

import kotlin.Unit;

/**
 * Holds no state, so one shared instance serves every composition.
 */
public final class BackIconContent implements kotlin.jvm.functions.Function2 {
    public static final BackIconContent INSTANCE;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        q composer = (q) composerObj;
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            P.a(coil3.network.g.q(), "Back", null, t.c, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }

    static {
        // Created once at class load; BackIconHolder reads this instance when it initializes.
        BackIconContent backIconContent = new BackIconContent();
        INSTANCE = backIconContent;
    }
}
