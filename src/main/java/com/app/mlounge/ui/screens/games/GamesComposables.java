package com.app.mlounge.ui.screens.games;

public abstract class GamesComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda_1;

    static {
        GamesBackIconLambda gamesBackIconLambda = GamesBackIconLambda.INSTANCE;
        // Wraps the singleton back-icon lambda once, under its own fixed key.
        lambda_1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2030481319, false, gamesBackIconLambda);
    }
}
