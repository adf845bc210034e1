/*
 * Keeps one composable lambda wrapping PlaceholderItem.INSTANCE in a static field, so every reader
 * shares a single instance; the false argument marks the lambda as not tracked.
 */
package com.app.mlounge.ui.screens.adult;

public abstract class AdultLoadingFooterHolder {
    /**
     * Built once at class load around PlaceholderItem.INSTANCE, and reused on every access.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingFooter = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1948012899, false, PlaceholderItem.INSTANCE);
}
