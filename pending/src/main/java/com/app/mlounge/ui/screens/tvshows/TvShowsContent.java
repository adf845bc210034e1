package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.runtime.q;

import com.app.mlounge.ui.viewmodel.DiscoverViewModel;

import kotlin.Unit;

/**
 * Captures the screen's arguments so composition can forward them later.
 */
public final class TvShowsContent implements kotlin.jvm.functions.e {
    public final DiscoverViewModel viewModel;
    public final kotlin.jvm.functions.h onPlay;
    public final kotlin.jvm.functions.h onRetry;
    public final int screenId;
    public final kotlin.jvm.functions.a onBack;
    public final kotlin.jvm.functions.f onSearch;
    public final kotlin.jvm.functions.c onSeasonSelect;
    public final kotlin.jvm.functions.c onEpisodeSelect;
    public final int classId;

    public TvShowsContent(int screenId, kotlin.jvm.functions.a onBack, kotlin.jvm.functions.c onSeasonSelect,
            kotlin.jvm.functions.c onEpisodeSelect, kotlin.jvm.functions.f onSearch, kotlin.jvm.functions.h onPlay,
            kotlin.jvm.functions.h onRetry, DiscoverViewModel viewModel, int changed, int classId) {
        this.classId = classId;
        this.screenId = screenId;
        this.onBack = onBack;
        this.onSeasonSelect = onSeasonSelect;
        this.onEpisodeSelect = onEpisodeSelect;
        this.onSearch = onSearch;
        this.onPlay = onPlay;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        q composer = (q) composerObj;
        // The incoming changedObj is not read; the flags always come from S(1) instead.
        int updatedChanged = androidx.compose.runtime.d.S(1);
        DiscoverViewModel discoverViewModel = this.viewModel;
        // Arguments go in the same order as the constructor's, with composer and flags last, so
        // the order must match i's parameters.
        androidx.customview.widget.c.i(this.screenId, this.onBack, this.onSeasonSelect, this.onEpisodeSelect, this.onSearch, this.onPlay, this.onRetry, discoverViewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
