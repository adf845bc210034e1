/*
 * Calls a stored Function1 with the opposite of a boolean captured at construction; both kinds
 * behave the same.
 */
package com.app.mlounge.ui.components;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body runs
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean value;

    public ToggleAction(kotlin.jvm.functions.Function1 callback, boolean value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        boolean value = this.value;
        switch (kind) {
            case 0:
                // The captured value is never updated, so an instance built with true passes false
                // on every call, however often it runs.
                callback.invoke(Boolean.valueOf(!value));
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(Boolean.valueOf(!value));
                return kotlin.Unit.INSTANCE;
        }
    }
}
