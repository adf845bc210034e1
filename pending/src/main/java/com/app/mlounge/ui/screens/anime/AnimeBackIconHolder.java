package com.app.mlounge.ui.screens.anime;

/**
 * Created once at class load, so every use shares AnimeBackIconComposable.INSTANCE.
 */
public abstract class AnimeBackIconHolder {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.c backIcon = new androidx.compose.runtime.internal.c(AnimeBackIconComposable.INSTANCE, false, 953825991);
}
