package com.app.mlounge.ui.screens.tvshows;

public abstract class ScreenComposables {
    /**
     * Same pattern as BackIconHolder, but wraps the DividerItem singleton.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-639948087, false, DividerItemKt.getDividerItem());

}
