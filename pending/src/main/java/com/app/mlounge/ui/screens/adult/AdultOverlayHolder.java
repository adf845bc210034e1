package com.app.mlounge.ui.screens.adult;

public abstract class AdultOverlayHolder {
    /**
     * Built once at class load around PlaceholderItem.INSTANCE, and reused on every access.
     */
    public static final androidx.compose.runtime.internal.c screenLambda = new androidx.compose.runtime.internal.c(PlaceholderItem.INSTANCE, false, -1948012899);
}
