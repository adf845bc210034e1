package com.app.mlounge.ui.screens.movies;

public abstract class MoviesDetailComposables {
    /**
     * Built once when the class loads, around the shared DividerItem.instance.
     */
    public static final androidx.compose.runtime.internal.c detailLambda = new androidx.compose.runtime.internal.c(DividerItem.instance, false, -1281630615);
}
