package com.app.mlounge.ui.screens.person;

import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;

import coil3.network.g;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PersonBackButton implements Function2 {
    public static final PersonBackButton INSTANCE = new PersonBackButton();

    /**
     * Skips only when the low two bits of changed equal 2 and the composer allows skipping;
     * otherwise it draws the "Back" icon.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            P.a(g.q(), "Back", null, t.c, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
