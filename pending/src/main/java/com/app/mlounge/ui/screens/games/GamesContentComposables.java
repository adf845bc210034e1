package com.app.mlounge.ui.screens.games;

public abstract class GamesContentComposables {
    public static final androidx.compose.runtime.internal.c lambda_1;

    static {
        GameGridLoader gameGridLoader = GameGridLoader.INSTANCE;
        // Single shared wrapper around GameGridLoader, built once at class load.
        lambda_1 = new androidx.compose.runtime.internal.c(gameGridLoader, false, 1381836814);
    }
}
