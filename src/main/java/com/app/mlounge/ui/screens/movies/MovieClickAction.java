/*
 * Click handler for a movie tile that, when invoked, passes the id of its stored TmdbMovie to
 * onClick and returns Unit.
 */
package com.app.mlounge.ui.screens.movies;

import com.app.mlounge.data.remote.model.TmdbMovie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final TmdbMovie movie;

    public MovieClickAction(Function1 onClick, TmdbMovie movie, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode run identical code, so any mode value behaves the same.
        switch (mode) {
            case 0:
                this.onClick.invoke(this.movie.getId());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.movie.getId());
                return Unit.INSTANCE;
        }
    }
}
