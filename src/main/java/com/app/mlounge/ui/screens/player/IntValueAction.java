/*
 * Binds a fixed index to a selection callback, so invoking the action later calls onSelect with
 * that index and returns Unit.
 */
package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function0 {
    public final int mode;
    public final Function1 onSelect;
    /**
     * Final and set once, so the action keeps the index it was built with even if the source list
     * later changes.
     */
    public final int index;

    /**
     * The index comes before the mode. Both modes forward the same boxed index.
     */
    public IntValueAction(Function1 onSelect, int index, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.onSelect.invoke(this.index);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.index);
                return Unit.INSTANCE;
        }
    }
}
