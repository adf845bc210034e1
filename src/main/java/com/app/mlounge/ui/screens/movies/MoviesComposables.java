/*
 * Holds one shared composable lambda wrapping MoviesBackButton.INSTANCE, built once when the class
 * is initialised.
 */
package com.app.mlounge.ui.screens.movies;

public abstract class MoviesComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1990358843, false, MoviesBackButton.INSTANCE);
}
