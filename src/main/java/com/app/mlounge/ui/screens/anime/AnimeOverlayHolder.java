package com.app.mlounge.ui.screens.anime;

public abstract class AnimeOverlayHolder {
    /**
     * Built once at class load around AnimeGridFooter, and every access returns the same
     * object.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda overlay = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-706533021, false, AnimeGridFooterKt.getAnimeGridFooter());
}
