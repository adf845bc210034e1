/*
 * Exposes the games grid's loading footer as a static field, read once at class load from
 * GameGridLoaderKt and cast rather than rewrapped.
 */
package com.app.mlounge.ui.screens.games;

public abstract class GamesLoadingFooterHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda loadingFooter;

    static {
        Object gameGridLoader = GameGridLoaderKt.getGameGridLoader();
        // GameGridLoader is a composable lambda instance already; wrapping it again would call it
        // as a two-argument lambda, where a grid item passes its scope too.
        loadingFooter = (androidx.compose.runtime.internal.ComposableLambda) gameGridLoader;
    }
}
