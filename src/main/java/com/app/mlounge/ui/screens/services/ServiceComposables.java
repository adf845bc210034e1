/*
 * Builds four Compose content lambdas once, when the class is first initialized, and keeps them in
 * static fields so every screen that uses them gets the same instances. Each one wraps a matching
 * ServiceContentLambda constant.
 */
package com.app.mlounge.ui.screens.services;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ServiceComposables {
    public static final ComposableLambda logoutButtonContent;
    public static final ComposableLambda cancelButtonContent;
    public static final ComposableLambda openAuthorizationButtonContent;
    public static final ComposableLambda signInButtonContent;

    static {
        ServiceContentLambda openAuthorization = ServiceContentLambda.openAuthorization;
        // Each instance gets its own fixed integer key and false as its tracked argument, and
        // wraps the constant read on the line above.
        openAuthorizationButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(694046876, false, openAuthorization);
        ServiceContentLambda cancel = ServiceContentLambda.cancel;
        cancelButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-162549883, false, cancel);
        ServiceContentLambda signIn = ServiceContentLambda.signIn;
        signInButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1301208909, false, signIn);
        ServiceContentLambda logout = ServiceContentLambda.logout;
        logoutButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-471328145, false, logout);
    }
}
