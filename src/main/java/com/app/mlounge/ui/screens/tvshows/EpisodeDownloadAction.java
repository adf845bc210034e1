/*
 * A no-argument callback that hides the dialog held in showMoreDialog and passes one episode to a
 * five-argument download callback. The caller supplies the show id, title, episode and dialog
 * state up front; invoke then sends the fixed type "tv", the show id as text, the title, and the
 * episode's season and episode numbers.
 */
package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.runtime.MutableState;

import com.app.mlounge.data.remote.model.TmdbEpisode;

import kotlin.Unit;

final public class EpisodeDownloadAction implements kotlin.jvm.functions.Function0 {
    public final TmdbEpisode episode;
    public final kotlin.jvm.functions.Function5 onDownload;
    public final androidx.compose.runtime.MutableState showMoreDialog;
    public final String title;
    public final int showId;

    public EpisodeDownloadAction(kotlin.jvm.functions.Function5 onDownload, int showId, String title, TmdbEpisode episode, androidx.compose.runtime.MutableState showMoreDialog) {
        this.onDownload = onDownload;
        this.showId = showId;
        this.title = title;
        this.episode = episode;
        this.showMoreDialog = showMoreDialog;
    }

    // Closes the dialog, then downloads the selected episode
    @Override
    public final Object invoke() {
        this.showMoreDialog.setValue(Boolean.FALSE);
        String showIdText = String.valueOf(this.showId);
        // Both numbers are boxed Integers handed on unchanged, so a null from the episode reaches
        // onDownload as null.
        Integer seasonNumber = this.episode.getSeasonNumber();
        Integer episodeNumber = this.episode.getEpisodeNumber();
        this.onDownload.invoke("tv", showIdText, this.title, seasonNumber, episodeNumber);
        return Unit.INSTANCE;
    }
}
