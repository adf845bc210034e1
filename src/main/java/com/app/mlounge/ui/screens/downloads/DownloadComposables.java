/*
 * Holds five shared composable wrappers, each built once in the static initializer from a
 * DownloadIconLambda constant and a fixed integer key, so every reader of a field gets the same
 * instance.
 */
package com.app.mlounge.ui.screens.downloads;

public abstract class DownloadComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda cancelComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteFallbackComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda playComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda retryComposable;

    static {
        // Each constant is wrapped by composableLambdaInstance with its own key, and no two of the
        // five wrappers share a key.
        DownloadIconLambda cancelLambda = DownloadIconLambda.cancelIcon;
        cancelComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1045571650, false, cancelLambda);
        DownloadIconLambda retryLambda = DownloadIconLambda.retryIcon;
        retryComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-238658311, false, retryLambda);
        DownloadIconLambda deleteLambda = DownloadIconLambda.deleteIcon;
        deleteComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1396428258, false, deleteLambda);
        DownloadIconLambda playLambda = DownloadIconLambda.playIcon;
        playComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1705313594, false, playLambda);
        // The fallback field wraps deleteFallbackIcon rather than deleteIcon, so deleteComposable
        // and deleteFallbackComposable hold different lambdas.
        DownloadIconLambda fallbackLambda = DownloadIconLambda.deleteFallbackIcon;
        deleteFallbackComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-954567133, false, fallbackLambda);
    }
}
