/*
 * Holds one shared composable lambda instance built around BackIconContent.INSTANCE, so the back
 * icon content is reused.
 */
package com.app.mlounge.ui.screens.tvshows;

public abstract class BackIconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1295651221, false, BackIconContent.INSTANCE);
}
