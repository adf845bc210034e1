package com.app.mlounge.ui.screens.sources;

import androidx.compose.material3.P;
import androidx.compose.material3.Q0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t;
import androidx.compose.ui.n;

import com.app.mlounge.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three shared instances. Variants 0 and 1 are matched exactly, and any other value renders the
 * retry label.
 */
public final class SourcesLabelLambda implements Function2 {
    public static final SourcesLabelLambda backIcon;
    public static final SourcesLabelLambda debridError;
    public static final SourcesLabelLambda retry;
    public final int variant;

    static {
        debridError = new SourcesLabelLambda(0);
        backIcon = new SourcesLabelLambda(1);
        retry = new SourcesLabelLambda(2);
    }

    public SourcesLabelLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each piece of content is skipped when its inputs are unchanged and the composer allows skipping
        switch (this.variant) {
            case 0: {
                q composer = (q) composerArg;
                // The skip check reads only the low two bits of changedArg. Values such as 2 and 6
                // qualify, but 3 does not.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    Q0.b("Debrid Error", null, AppColors.outline, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                q composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    // The back icon and retry branches read the same color constant, while the
                    // error label uses the outline theme color.
                    long color = t.c;
                    P.a(coil3.network.g.q(), "Back", null, color, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                q composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    long color = t.c;
                    Q0.b("Retry", androidx.compose.foundation.layout.a.o(n.b, 24, 10), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 438, 0, 131064);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
