package com.app.mlounge.ui.screens.tvshows;

public abstract class TvShowsLoadingFooterHolder {
    /**
     * The LoadingGridItem singleton: it is a composable lambda instance already, and a second wrapper
     * would call it as a two-argument lambda (a grid item passes its scope too).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingFooter = (androidx.compose.runtime.internal.ComposableLambda) (Object) LoadingGridItemKt.getLoadingGridItem();

}
