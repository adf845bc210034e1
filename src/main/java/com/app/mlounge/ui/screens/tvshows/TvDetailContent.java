package com.app.mlounge.ui.screens.tvshows;

import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.viewmodel.DiscoverViewModel;

import kotlin.Unit;

/**
 * Captures the screen's arguments so composition can forward them later.
 */
public final class TvDetailContent implements kotlin.jvm.functions.Function2 {
    public final DiscoverViewModel viewModel;
    public final kotlin.jvm.functions.Function5 onWatch;
    public final kotlin.jvm.functions.Function5 onDownload;
    public final int tvId;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function3 onPlay;
    public final kotlin.jvm.functions.Function1 onTvClick;
    public final kotlin.jvm.functions.Function1 onPersonClick;
    public final int classId;

    public TvDetailContent(int tvId, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onTvClick,
            kotlin.jvm.functions.Function1 onPersonClick, kotlin.jvm.functions.Function3 onPlay, kotlin.jvm.functions.Function5 onWatch,
            kotlin.jvm.functions.Function5 onDownload, DiscoverViewModel viewModel, int changed, int classId) {
        this.classId = classId;
        this.tvId = tvId;
        this.onBack = onBack;
        this.onTvClick = onTvClick;
        this.onPersonClick = onPersonClick;
        this.onPlay = onPlay;
        this.onWatch = onWatch;
        this.onDownload = onDownload;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The incoming changedObj is not read; the flags always come from updateChangedFlags(1) instead.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the same order as the constructor's, with composer and flags last, so
        // the order must match TvDetailRoute's parameters.
        androidx.customview.widget.UiHelpers.TvDetailRoute(this.tvId, this.onBack, this.onTvClick, this.onPersonClick, this.onPlay, this.onWatch, this.onDownload, this.viewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
