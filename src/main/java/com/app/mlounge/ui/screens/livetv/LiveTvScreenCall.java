/*
 * Replays one deferred LiveTvActionButton call: the constructor captures the text, enabled state,
 * action and changed flags, and invoke later supplies whichever composer it is given.
 */
package com.app.mlounge.ui.screens.livetv;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one call to UiHelpers.LiveTvActionButton, so the call can be replayed later with whatever
 * composer is passed to invoke.
 */
public final class LiveTvScreenCall implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onAction;
    public final int changedFlags;

    public LiveTvScreenCall(String text, boolean enabled, Function0 onAction, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags; for example
        // changedFlags 4 becomes 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        androidx.customview.widget.UiHelpers.LiveTvActionButton(this.text, this.enabled, this.onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
