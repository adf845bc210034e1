/*
 * Supplies the movie grid's loading footer as one static ComposableLambda shared by every grid
 * that shows it.
 */
package com.app.mlounge.ui.screens.movies;

public abstract class MoviesLoadingFooterHolder {
    /**
     * Built once when the class loads, around the shared LoadingGridItem.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingFooter = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1281630615, false, LoadingGridItem.INSTANCE);
}
