/*
 * Copies each number it receives into a MutableFloatState through Number.floatValue, so Integer,
 * Double or Float inputs all work; every kind performs the same write.
 */
package com.app.mlounge.ui.components;

public final class FloatSetter implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body runs
    public final int kind;
    public final androidx.compose.runtime.MutableFloatState progressState;

    public FloatSetter(androidx.compose.runtime.MutableFloatState progressState, int kind) {
        this.kind = kind;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        androidx.compose.runtime.MutableFloatState progressState = this.progressState;
        // A null or non-Number argument throws here, before the state is touched; LoadTask builds
        // instances with kinds 0 and 1.
        float floatValue = ((Number) value).floatValue();
        switch (kind) {
            case 0:
                progressState.setFloatValue(floatValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                progressState.setFloatValue(floatValue);
                return kotlin.Unit.INSTANCE;
            default:
                progressState.setFloatValue(floatValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
