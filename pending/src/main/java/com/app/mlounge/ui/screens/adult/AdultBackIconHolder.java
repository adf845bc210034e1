package com.app.mlounge.ui.screens.adult;

/**
 * Created once at class load, so every use shares BackIconComposable.INSTANCE.
 */
public abstract class AdultBackIconHolder {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.c backIcon = new androidx.compose.runtime.internal.c(BackIconComposable.INSTANCE, false, 1275449140);
}
