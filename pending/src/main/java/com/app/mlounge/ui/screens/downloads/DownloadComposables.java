package com.app.mlounge.ui.screens.downloads;

/**
 * Wraps each shared download icon once, at class initialisation, with a distinct integer key and
 * false as the second argument.
 */
public abstract class DownloadComposables {
    public static final androidx.compose.runtime.internal.c cancelComposable;
    public static final androidx.compose.runtime.internal.c deleteComposable;
    public static final androidx.compose.runtime.internal.c deleteFallbackComposable;
    public static final androidx.compose.runtime.internal.c playComposable;
    public static final androidx.compose.runtime.internal.c retryComposable;

    static {
        // Reading DownloadIconLambda's static fields initialises that class first, so none of
        // these lambdas is null here.
        DownloadIconLambda cancelLambda = DownloadIconLambda.cancelIcon;
        cancelComposable = new androidx.compose.runtime.internal.c(cancelLambda, false, 1045571650);
        DownloadIconLambda retryLambda = DownloadIconLambda.retryIcon;
        retryComposable = new androidx.compose.runtime.internal.c(retryLambda, false, -238658311);
        DownloadIconLambda deleteLambda = DownloadIconLambda.deleteIcon;
        deleteComposable = new androidx.compose.runtime.internal.c(deleteLambda, false, 1396428258);
        DownloadIconLambda playLambda = DownloadIconLambda.playIcon;
        playComposable = new androidx.compose.runtime.internal.c(playLambda, false, 1705313594);
        DownloadIconLambda fallbackLambda = DownloadIconLambda.deleteFallbackIcon;
        deleteFallbackComposable = new androidx.compose.runtime.internal.c(fallbackLambda, false, -954567133);
    }
}
