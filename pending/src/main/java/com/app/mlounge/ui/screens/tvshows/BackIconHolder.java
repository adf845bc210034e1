package com.app.mlounge.ui.screens.tvshows;

public abstract class BackIconHolder {
    /**
     * Wraps the shared back-icon singleton once, so every use shares it.
     */
    public static final androidx.compose.runtime.internal.c backIconLambda = new androidx.compose.runtime.internal.c(BackIconContent.INSTANCE, false, 1295651221);
}
