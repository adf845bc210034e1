/*
 * Click handler for a multi-search result that forwards the id of its stored TmdbMultiResult to
 * onClick each time it is invoked.
 */
package com.app.mlounge.ui.screens.person;

import com.app.mlounge.data.remote.model.TmdbMultiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PersonResultClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final TmdbMultiResult result;

    public PersonResultClickAction(Function1 onClick, TmdbMultiResult result, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // Both branches are the same call, so the mode passed to the constructor never changes
        // what happens.
        switch (mode) {
            case 0:
                this.onClick.invoke(this.result.getId());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.result.getId());
                return Unit.INSTANCE;
        }
    }
}
