package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.runtime.MutableState;

import com.app.mlounge.data.remote.model.TmdbEpisode;

import kotlin.Unit;

/**
 * All fields are final, so the episode, title and show id are fixed when the action is built.
 */
final public class EpisodeClickAction2 implements kotlin.jvm.functions.Function0 {
    public final TmdbEpisode episode;
    public final kotlin.jvm.functions.Function5 play;
    public final c0 showMoreDialog;
    public final String title;
    public final int showId;

    public EpisodeClickAction2(kotlin.jvm.functions.Function5 play, int showId, String title, TmdbEpisode episode, c0 showMoreDialog) {
        this.play = play;
        this.showId = showId;
        this.title = title;
        this.episode = episode;
        this.showMoreDialog = showMoreDialog;
    }

    // Closes the dialog, then plays the selected episode
    @Override
    public final Object invoke() {
        c0 dialogState = this.showMoreDialog;
        Boolean hidden = Boolean.FALSE;
        dialogState.setValue(hidden);
        int i = this.showId;
        // The show id is passed as text, e.g. 1399 becomes "1399".
        String showIdText = String.valueOf(i);
        TmdbEpisode tmdbEpisode = this.episode;
        // Both numbers are passed through unchanged, null included.
        Integer seasonNumber = tmdbEpisode.getSeasonNumber();
        Integer episodeNumber = tmdbEpisode.getEpisodeNumber();
        // The media type is always "tv" in this action.
        this.play.b("tv", showIdText, this.title, seasonNumber, episodeNumber);
        return Unit.INSTANCE;
    }
}
