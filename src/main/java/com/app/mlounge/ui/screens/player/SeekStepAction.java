package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekStepAction implements Function0 {
    public final int mode;
    public final Function1 onValue;
    public final long position;

    public SeekStepAction(Function1 onValue, long j, int i) {
        this.mode = i;
        this.onValue = onValue;
        this.position = j;
    }

    @Override
    public final Object invoke() {
        // Mode 0 steps back by 250, any other mode steps forward by 250.
        switch (mode) {
            case 0:
                // Nothing bounds the result here, so a position of 100 yields -150.
                Long earlier = Long.valueOf(this.position - 250);
                this.onValue.invoke(earlier);
                return Unit.INSTANCE;
            default:
                Long later = Long.valueOf(this.position + 250);
                this.onValue.invoke(later);
                return Unit.INSTANCE;
        }
    }
}
