package com.app.mlounge.ui.screens.adult;

/**
 * Created once at class load, so every use shares BackIconComposable.INSTANCE.
 */
public abstract class AdultBackIconHolder {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1275449140, false, BackIconComposable.INSTANCE);
}
