package com.app.mlounge.ui.screens.games;

public abstract class GamesComposables {
    public static final androidx.compose.runtime.internal.c lambda_1;

    static {
        GamesBackIconLambda gamesBackIconLambda = GamesBackIconLambda.INSTANCE;
        // Wraps the singleton back-icon lambda once, under its own fixed key.
        lambda_1 = new androidx.compose.runtime.internal.c(gamesBackIconLambda, false, 2030481319);
    }
}
