package com.app.mlounge.ui.screens.history;

public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.c lambda_1;

    static {
        ClearAllButtonContent clearAllButtonContent = ClearAllButtonContent.INSTANCE;
        // Single shared wrapper around ClearAllButtonContent, built once at class load.
        lambda_1 = new androidx.compose.runtime.internal.c(clearAllButtonContent, false, 1319933793);
    }
}
