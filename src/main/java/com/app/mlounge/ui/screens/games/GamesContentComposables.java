package com.app.mlounge.ui.screens.games;

public abstract class GamesContentComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda_1;

    static {
        Object gameGridLoader = GameGridLoaderKt.getGameGridLoader();
        // Single shared wrapper around GameGridLoader, built once at class load.
        lambda_1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1381836814, false, gameGridLoader);
    }
}
