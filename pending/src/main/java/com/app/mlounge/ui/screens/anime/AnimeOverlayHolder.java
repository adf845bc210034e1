package com.app.mlounge.ui.screens.anime;

public abstract class AnimeOverlayHolder {
    /**
     * Built once at class load around AnimeGridFooter.INSTANCE, and every access returns the same
     * object.
     */
    public static final androidx.compose.runtime.internal.c overlay = new androidx.compose.runtime.internal.c(AnimeGridFooter.INSTANCE, false, -706533021);
}
