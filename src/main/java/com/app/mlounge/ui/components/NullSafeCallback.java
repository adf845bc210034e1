/*
 * Forwards its single argument to a stored Function1 after casting it to the type that kind
 * selects: TmdbGenre for 0, String for 1, Integer for 2 and Throwable otherwise. For kinds 0 to 2
 * a wrong type throws ClassCastException before the callback runs. In the other branch the cast
 * sits inside the try, so a wrong type yields null. A null argument passes any cast and reaches
 * the callback as null.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.data.remote.model.TmdbGenre;


public final class NullSafeCallback implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body runs
    public final int kind;
    /**
     * Must be non-null; every branch calls it without a check.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Takes kind first, unlike InvokeAction and DismissAction, which take it last.
     */
    public NullSafeCallback(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                TmdbGenre tmdbGenre = (TmdbGenre) arg;
                if (tmdbGenre == null) {
                    tmdbGenre = null;
                }
                // Kinds 0 to 2 discard the callback's result and return Unit.
                callback.invoke(tmdbGenre);
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = (String) arg;
                if (str == null) {
                    str = null;
                }
                callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 2:
                Integer num = (Integer) arg;
                if (num == null) {
                    num = null;
                }
                callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            default:
                // For any other kind, the callback's own result is returned in place of Unit, and a
                // throwing callback gives null (the exception-copying constructor of coroutines).
                try { return callback.invoke((Throwable) arg); } catch (Throwable e) { return null; }
        }
    }
}
