package com.app.mlounge.ui.screens.anime;

public abstract class AnimeOverlayHolder {
    /**
     * AnimeGridFooter itself (already a composable lambda), and every access returns the same
     * object.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda overlay = (androidx.compose.runtime.internal.ComposableLambda) (Object) AnimeGridFooterKt.getAnimeGridFooter();
}
