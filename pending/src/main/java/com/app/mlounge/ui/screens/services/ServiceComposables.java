package com.app.mlounge.ui.screens.services;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared wrapper per service content variant. Each is built once at class load and
 * reused, so callers never allocate their own.
 */
public abstract class ServiceComposables {
    public static final c errorLambda;
    public static final c mediaLambda;
    public static final c playerLambda;
    public static final c streamLambda;

    static {
        ServiceContentLambda player = ServiceContentLambda.player;
        playerLambda = new c(player, false, 694046876);
        ServiceContentLambda media = ServiceContentLambda.media;
        mediaLambda = new c(media, false, -162549883);
        ServiceContentLambda stream = ServiceContentLambda.stream;
        streamLambda = new c(stream, false, 1301208909);
        ServiceContentLambda error = ServiceContentLambda.error;
        errorLambda = new c(error, false, -471328145);
    }
}
