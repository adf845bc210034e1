package com.app.mlounge.ui.screens.movies;

public abstract class MoviesDetailComposables {
    /**
     * Built once when the class loads, around the shared DividerItem.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda detailLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1281630615, false, DividerItem.INSTANCE);
}
