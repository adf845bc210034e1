/*
 * Subtitle offset button action: each click passes offsetMs moved by 250 to onOffsetChange,
 * backwards for mode 0 and forwards otherwise. The field is final and never updated, so the next
 * step needs a new action built from the changed offset.
 */
package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetStepAction implements Function0 {
    public final int mode;
    public final Function1 onOffsetChange;
    public final long offsetMs;

    /**
     * The arguments come in a different order from the fields: callback, offset, then mode.
     */
    public OffsetStepAction(Function1 onOffsetChange, long offsetMs, int mode) {
        this.mode = mode;
        this.onOffsetChange = onOffsetChange;
        this.offsetMs = offsetMs;
    }

    @Override
    public final Object invoke() {
        // Mode 0 steps back by 250, any other mode steps forward by 250.
        switch (mode) {
            case 0:
                // Nothing bounds the result here, so an offset of 100 yields -150.
                this.onOffsetChange.invoke(this.offsetMs - 250);
                return Unit.INSTANCE;
            default:
                this.onOffsetChange.invoke(this.offsetMs + 250);
                return Unit.INSTANCE;
        }
    }
}
