package com.app.mlounge.ui.screens.history;

public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda_1;

    static {
        ClearAllButtonContent clearAllButtonContent = ClearAllButtonContent.INSTANCE;
        // Single shared wrapper around ClearAllButtonContent, built once at class load.
        lambda_1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1319933793, false, clearAllButtonContent);
    }
}
