/*
 * Click handler for a cast member that, when invoked, passes the id of the TmdbCastMember it was
 * built with to onClick and returns Unit.
 */
package com.app.mlounge.ui.screens.movies;

import com.app.mlounge.data.remote.model.TmdbCastMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CastClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final TmdbCastMember member;

    public CastClickAction(Function1 onClick, TmdbCastMember member, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so mode has no effect on the result.
        switch (mode) {
            case 0:
                this.onClick.invoke(this.member.getId());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.member.getId());
                return Unit.INSTANCE;
        }
    }
}
