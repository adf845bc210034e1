package com.app.mlounge.ui.components;

import com.valnemex.Valnemex;

public final class ValnemexStartTask implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final kotlin.jvm.functions.Function1 callback;

    public ValnemexStartTask(int id, kotlin.jvm.functions.Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Id 0 passes the callback a Boolean and every other id passes a Long, so the callback
        // must accept both types.
        switch (this.id) {
            case 0: {
                boolean flagsEnabled = com.app.mlounge.util.AppFlags.enabled;
                Valnemex.Companion companion = Valnemex.Companion;
                companion.optIn();
                // Checking isRunning first means a repeated invocation never calls start while
                // already running. The callback is still invoked with true either way.
                if (!companion.isRunning()) {
                    companion.start("YOUR_VALNEMEX_APP_ID");
                }
                this.callback.invoke(Boolean.TRUE);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            default: {
                this.callback.invoke(0L);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
        }
    }
}
