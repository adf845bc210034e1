/*
 * A click action for the subtitle size stepper that reports a new text size through a callback. It
 * is built with a fixed size and a mode, and each call derives the new value from that stored size
 * and not from a live state.
 */
package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SizeStepAction implements Function0 {
    public final int mode;
    public final Function1 onSizeChange;
    /**
     * Captured when the action is built, so a fresh action is needed after each size change, or a
     * second click would repeat the same step.
     */
    public final float size;

    /**
     * The size comes before the mode in the argument order.
     */
    public SizeStepAction(Function1 onSizeChange, float size, int mode) {
        this.mode = mode;
        this.onSizeChange = onSizeChange;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        // Mode 0 steps down to at least 10, mode 1 steps up to at most 36, other modes pass the size on.
        switch (mode) {
            case 0:
                // Each step is 2.0. For example, a size of 14 hands 12 and the bound 10 to the
                // call.
                this.onSizeChange.invoke(kotlin.ranges.RangesKt.coerceAtLeast(this.size - 2.0f, 10.0f));
                return Unit.INSTANCE;
            case 1:
                // Steps are 2.0 and capped at 36, so 34 gives 36, and 35 or 36 also give 36.
                this.onSizeChange.invoke(kotlin.ranges.RangesKt.coerceAtMost(this.size + 2.0f, 36.0f));
                return Unit.INSTANCE;
            // Modes 2 and above forward the stored size unchanged.
            case 2:
                this.onSizeChange.invoke(this.size);
                return Unit.INSTANCE;
            default:
                this.onSizeChange.invoke(this.size);
                return Unit.INSTANCE;
        }
    }
}
