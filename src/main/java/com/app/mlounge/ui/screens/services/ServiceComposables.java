package com.app.mlounge.ui.screens.services;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared wrapper per service content variant. Each is built once at class load and
 * reused, so callers never allocate their own.
 */
public abstract class ServiceComposables {
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda cancelButtonContent;
    public static final ComposableLambda openAuthorizationButtonContent;
    public static final ComposableLambda streamLambda;

    static {
        ServiceContentLambda player = ServiceContentLambda.player;
        openAuthorizationButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(694046876, false, player);
        ServiceContentLambda media = ServiceContentLambda.media;
        cancelButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-162549883, false, media);
        ServiceContentLambda stream = ServiceContentLambda.stream;
        streamLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1301208909, false, stream);
        ServiceContentLambda error = ServiceContentLambda.error;
        errorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-471328145, false, error);
    }
}
