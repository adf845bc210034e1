package com.app.mlounge.ui.screens.movies;

public abstract class MoviesComposables {
    /**
     * Built once when the class loads and shared by every use of the back button.
     */
    public static final androidx.compose.runtime.internal.c backButtonLambda = new androidx.compose.runtime.internal.c(MoviesBackButton.INSTANCE, false, -1990358843);
}
