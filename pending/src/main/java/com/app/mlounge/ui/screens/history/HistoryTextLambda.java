package com.app.mlounge.ui.screens.history;

import androidx.compose.material3.Q0;
import androidx.compose.material3.V0;
import androidx.compose.material3.W0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.n;
import androidx.compose.ui.text.I;

import com.app.mlounge.ui.theme.AppColors;

import kotlin.Unit;

/**
 * Renders one text label, highlighted when the state's value equals selectedIndex. Both kinds run
 * identical code, so kind has no visible effect.
 */
public final class HistoryTextLambda implements kotlin.jvm.functions.Function2 {
    public final g0 selectedState;
    public final int selectedIndex;
    public final String label;
    public final int kind;

    /**
     * The state object itself is kept, not its current value, so the highlight follows later
     * changes to it.
     */
    public HistoryTextLambda(int selectedIndex, String label, g0 selectedState, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.label = label;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                q composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0) composer.k(W0.a)).n;
                    // This is read on every invocation. The int index is widened to long for the
                    // comparison, so an index of 3 matches a state value of 3L.
                    long current = this.selectedState.j();
                    long unselectedColor = AppColors.surface;
                    // The selected entry is highlighted
                    Q0.b(this.label, androidx.compose.foundation.layout.a.o(n.b, 12, 8), current == this.selectedIndex ? AppColors.tertiary : unselectedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                }
                return p.a;
            // Same as case 0; every kind other than 0 lands here.
            default:
                q otherComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && otherComposer.D()) {
                    otherComposer.Q();
                } else {
                    I otherTextStyle = ((V0) otherComposer.k(W0.a)).n;
                    long otherCurrent = this.selectedState.j();
                    long otherUnselectedColor = AppColors.surface;
                    Q0.b(this.label, androidx.compose.foundation.layout.a.o(n.b, 12, 8), otherCurrent == this.selectedIndex ? AppColors.tertiary : otherUnselectedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, otherTextStyle, otherComposer, 48, 0, 65528);
                }
                return p.a;
        }
    }
}
