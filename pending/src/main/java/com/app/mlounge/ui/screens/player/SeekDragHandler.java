package com.app.mlounge.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekDragHandler implements Function1 {
    public final long duration;
    public final androidx.compose.ui.input.pointer.D scope;
    public final Function1 onSeek;
    public final Function0 onSeekFinished;

    public SeekDragHandler(long j, androidx.compose.ui.input.pointer.D scope, Function1 onSeek, Function0 onSeekFinished) {
        this.duration = j;
        this.scope = scope;
        this.onSeek = onSeek;
        this.onSeekFinished = onSeekFinished;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.c position = (androidx.compose.ui.geometry.c) obj;
        long j = this.duration;
        // A duration of zero or less ignores the event, and neither callback runs.
        if (j > 0) {
            // Horizontal position relative to the width, limited to [0, 1], scaled to the duration.
            float clampFloat = com.google.android.material.sidesheet.a.A(androidx.compose.ui.geometry.c.d(position.a) / ((int) (this.scope.J >> 32)), 0.0f, 1.0f);
            // The product is computed in float and truncated. A fraction of 0.25 of 200000 gives
            // 50000. Durations above 16,777,216 lose precision in float.
            Long seekPosition = Long.valueOf((long) (clampFloat * j));
            this.onSeek.invoke(seekPosition);
            // Runs immediately after onSeek on every handled event, so the two always arrive as a
            // pair.
            this.onSeekFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
