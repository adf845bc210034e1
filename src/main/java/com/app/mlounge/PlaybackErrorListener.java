/*
 * Treats a MediaPlayer error like the end of playback: it clears the playing state and runs the
 * same finish handling.
 */
package com.app.mlounge;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final MainActivity activity;

    public PlaybackErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MainActivity mainActivity = this.activity;
        mainActivity.isPlaying.setValue(Boolean.FALSE);
        MainActivity.onPlaybackFinished(mainActivity);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener and the finish handling runs only once.
        return true;
    }
}
