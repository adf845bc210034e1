/*
 * Calls a stored Function1 with a String fixed at construction and returns Unit, dropping the
 * callback's result; every kind behaves the same.
 */
package com.app.mlounge.ui.components;

public final class StringAction implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body runs
    public final int kind;
    /**
     * Must be non-null; it is invoked without a check.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;

    /**
     * Arguments arrive as kind, text, callback, while the fields declare callback before text.
     */
    public StringAction(int kind, String text, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        String text = this.text;
        switch (kind) {
            case 0:
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
        }
    }
}
