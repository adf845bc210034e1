/*
 * Download button action for a movie: it holds the callback, the numeric id and the loaded detail,
 * and on click reports them as three strings. It passes the same arguments as MovieWatchAction but
 * records nothing in history.
 */
package com.app.mlounge.ui.screens.movies;

import com.app.mlounge.data.remote.api.TmdbMovieDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MovieDownloadAction implements Function0 {
    public final Function3 onSelect;
    public final int movieId;
    public final TmdbMovieDetailResponse movie;

    /**
     * movie must not be null, since invoke reads its title without a check.
     */
    public MovieDownloadAction(Function3 onSelect, int movieId, TmdbMovieDetailResponse movie) {
        this.onSelect = onSelect;
        this.movieId = movieId;
        this.movie = movie;
    }

    /**
     * Passes the type tag "movie", the id as decimal text (550 becomes "550"), and the title. The
     * title falls back to "Movie" when it is null.
     */
    @Override
    public final Object invoke() {
        String idText = String.valueOf(this.movieId);
        String title = this.movie.getTitle();
        if (title == null) title = "Movie";
        this.onSelect.invoke("movie", idText, title);
        return Unit.INSTANCE;
    }
}
