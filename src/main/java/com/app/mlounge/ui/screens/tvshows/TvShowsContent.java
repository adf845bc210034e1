package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.viewmodel.DiscoverViewModel;

import kotlin.Unit;

/**
 * Captures the screen's arguments so composition can forward them later.
 */
public final class TvShowsContent implements kotlin.jvm.functions.Function2 {
    public final DiscoverViewModel viewModel;
    public final kotlin.jvm.functions.Function5 onPlay;
    public final kotlin.jvm.functions.Function5 onRetry;
    public final int screenId;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function3 onSearch;
    public final kotlin.jvm.functions.Function1 onSeasonSelect;
    public final kotlin.jvm.functions.Function1 onEpisodeSelect;
    public final int classId;

    public TvShowsContent(int screenId, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onSeasonSelect,
            kotlin.jvm.functions.Function1 onEpisodeSelect, kotlin.jvm.functions.Function3 onSearch, kotlin.jvm.functions.Function5 onPlay,
            kotlin.jvm.functions.Function5 onRetry, DiscoverViewModel viewModel, int changed, int classId) {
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
        Composer composer = (Composer) composerObj;
        // The incoming changedObj is not read; the flags always come from S(1) instead.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DiscoverViewModel discoverViewModel = this.viewModel;
        // Arguments go in the same order as the constructor's, with composer and flags last, so
        // the order must match i's parameters.
        androidx.customview.widget.UiHelpers.TvDetailRoute(this.screenId, this.onBack, this.onSeasonSelect, this.onEpisodeSelect, this.onSearch, this.onPlay, this.onRetry, discoverViewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
