/*
 * Turns a stored set of arguments into a two-argument function that a Composer calls to draw a
 * screen. Variants 0 and 1 show AdultVideoDetail for a string video id, and any other variant
 * draws a DownloadItem row for a DownloadEntity. The constructor only stores its arguments, and
 * invoke casts each field to the type its branch needs. A caller whose objects don't match the
 * chosen variant therefore gets a ClassCastException.
 */
package com.app.mlounge.ui.screens.adult;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class AdultContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda forwards to.
    public final int $variant;
    /**
     * Holds a String video id for variants 0 and 1, and a DownloadEntity for every other variant.
     */
    public final Object $item;
    /**
     * Typed as kotlin.Function so it can hold either the Function3 the detail branches cast to or
     * the Function0 the download branch casts to.
     */
    public final kotlin.Function $onPlayOrRetry;
    public final kotlin.jvm.functions.Function0 $onBackOrCancel;
    /**
     * Split the same way as $onPlayOrRetry: a Function3 for the detail variants and a Function0
     * otherwise.
     */
    public final kotlin.Function $onSourcesOrDelete;
    /**
     * Holds an AdultViewModel for the detail variants and a Function0 for the download variant.
     */
    public final Object $viewModelOrPlay;

    /**
     * The changed argument is accepted but not stored, so invoke never sees it.
     */
    public AdultContentLambda(Object item, kotlin.jvm.functions.Function0 onBackOrCancel, kotlin.Function onPlayOrRetry, kotlin.Function onSourcesOrDelete, Object viewModelOrPlay, int changed, int variant) {
        this.$variant = variant;
        this.$item = item;
        this.$onBackOrCancel = onBackOrCancel;
        this.$onPlayOrRetry = onPlayOrRetry;
        this.$onSourcesOrDelete = onSourcesOrDelete;
        this.$viewModelOrPlay = viewModelOrPlay;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 run identical code, and every other value, such as 2 or -1, takes the
        // download branch.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Composer's changed argument is ignored here, and the flags come from the
                // constant 1 on every call.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String videoId = (String) this.$item;
                // Here $onPlayOrRetry and $onSourcesOrDelete must hold kotlin.jvm.functions.Function3 values, and
                // $viewModelOrPlay a AdultViewModel.
                androidx.customview.poolingcontainer.ComposeHelpers.AdultVideoDetail(videoId, this.$onBackOrCancel, (kotlin.jvm.functions.Function3) this.$onPlayOrRetry, (kotlin.jvm.functions.Function3) this.$onSourcesOrDelete, (com.app.mlounge.ui.viewmodel.AdultViewModel) this.$viewModelOrPlay, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String videoId2 = (String) this.$item;
                androidx.customview.poolingcontainer.ComposeHelpers.AdultVideoDetail(videoId2, this.$onBackOrCancel, (kotlin.jvm.functions.Function3) this.$onPlayOrRetry, (kotlin.jvm.functions.Function3) this.$onSourcesOrDelete, (com.app.mlounge.ui.viewmodel.AdultViewModel) this.$viewModelOrPlay, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // In this branch $onPlayOrRetry, $onSourcesOrDelete and $viewModelOrPlay must all hold
                // kotlin.jvm.functions.Function0 values.
                androidx.datastore.preferences.core.ScreenHelpers.DownloadItem(
                        (com.app.mlounge.data.local.entity.DownloadEntity) this.$item,
                        this.$onBackOrCancel,
                        (kotlin.jvm.functions.Function0) this.$onPlayOrRetry,
                        (kotlin.jvm.functions.Function0) this.$onSourcesOrDelete,
                        (kotlin.jvm.functions.Function0) this.$viewModelOrPlay,
                        composer3,
                        changed3);
                return Unit.INSTANCE;
        }
    }
}
