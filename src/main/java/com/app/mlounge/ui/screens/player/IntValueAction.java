package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function0 {
    public final int mode;
    public final Function1 onValue;
    public final int value;

    /**
     * The value comes before the mode. Both modes forward the same boxed value.
     */
    public IntValueAction(Function1 onValue, int i, int i2) {
        this.mode = i2;
        this.onValue = onValue;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Integer boxed = Integer.valueOf(this.value);
                this.onValue.invoke(boxed);
                return Unit.INSTANCE;
            default:
                Integer boxed2 = Integer.valueOf(this.value);
                this.onValue.invoke(boxed2);
                return Unit.INSTANCE;
        }
    }
}
