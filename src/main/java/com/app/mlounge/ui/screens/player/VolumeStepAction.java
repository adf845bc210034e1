package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VolumeStepAction implements Function0 {
    public final int mode;
    public final Function1 onValue;
    public final float value;

    /**
     * The value comes before the mode in the argument order.
     */
    public VolumeStepAction(Function1 onValue, float f, int i) {
        this.mode = i;
        this.onValue = onValue;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        // Mode 0 steps down to at least 10, mode 1 steps up to at most 36, other modes pass the value on.
        switch (mode) {
            case 0:
                // Each step is 2.0. For example, a value of 14 hands 12 and the bound 10 to the
                // call.
                Float decreased = Float.valueOf(kotlin.ranges.RangesKt.coerceAtLeast(this.value - 2.0f, 10.0f));
                this.onValue.invoke(decreased);
                return Unit.INSTANCE;
            case 1:
                Float increased = Float.valueOf(kotlin.ranges.RangesKt.coerceAtMost(this.value + 2.0f, 36.0f));
                this.onValue.invoke(increased);
                return Unit.INSTANCE;
            // Modes 2 and above forward the stored value unchanged.
            case 2:
                Float current = Float.valueOf(this.value);
                this.onValue.invoke(current);
                return Unit.INSTANCE;
            default:
                Float current2 = Float.valueOf(this.value);
                this.onValue.invoke(current2);
                return Unit.INSTANCE;
        }
    }
}
