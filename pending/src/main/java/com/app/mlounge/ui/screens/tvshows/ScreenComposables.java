package com.app.mlounge.ui.screens.tvshows;

public abstract class ScreenComposables {
    /**
     * Same pattern as BackIconHolder, but wraps the DividerItem singleton.
     */
    public static final androidx.compose.runtime.internal.c screenLambda = new androidx.compose.runtime.internal.c(DividerItem.INSTANCE, false, -639948087);

}
