/*
 * Holds the games screen's back-arrow content as one static ComposableLambda, built when the class
 * first loads and shared by every use.
 */
package com.app.mlounge.ui.screens.games;

public abstract class GamesBackIconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon;

    static {
        GamesBackIconLambda gamesBackIconLambda = GamesBackIconLambda.INSTANCE;
        // Wraps the singleton back-icon lambda once, under its own fixed key.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2030481319, false, gamesBackIconLambda);
    }
}
