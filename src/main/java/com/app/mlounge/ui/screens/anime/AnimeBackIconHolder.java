package com.app.mlounge.ui.screens.anime;

/**
 * Created once at class load, so every use shares AnimeBackIconComposable.INSTANCE.
 */
public abstract class AnimeBackIconHolder {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(953825991, false, AnimeBackIconComposable.INSTANCE);
}
