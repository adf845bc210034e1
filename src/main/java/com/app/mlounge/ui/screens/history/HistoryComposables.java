/*
 * Builds once, at class initialization, a shared composable wrapper around
 * ClearAllButtonContent.INSTANCE with a fixed key.
 */
package com.app.mlounge.ui.screens.history;

public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda clearAllLabel;

    static {
        clearAllLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1319933793, false, ClearAllButtonContent.INSTANCE);
    }
}
