/*
 * Runs a stored Function0 once per invoke and returns Unit, dropping whatever the stored function
 * returned. Kinds 0 to 8 and any other value all take the same path, so kind only tells instances
 * apart.
 */
package com.app.mlounge.ui.components;

public final class InvokeAction implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body runs
    public final int kind;
    /**
     * Must be non-null, since every branch calls it without a check and a null throws
     * NullPointerException.
     */
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Takes callback then kind, the reverse of the field declarations.
     */
    public InvokeAction(kotlin.jvm.functions.Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
