/*
 * When a MediaPlayer reaches the end of its media, clears MainActivity's playing state and runs
 * its finish handling.
 */
package com.app.mlounge;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public PlaybackCompletionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MainActivity mainActivity = this.activity;
        // This is cleared before onPlaybackFinished runs, so that handler already sees playback as
        // stopped.
        mainActivity.isPlaying.setValue(Boolean.FALSE);
        MainActivity.onPlaybackFinished(mainActivity);
    }
}
