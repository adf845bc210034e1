/*
 * Builds five shared Compose content lambdas for the sources screen once at class initialization:
 * two dialog buttons from DialogButtonContent and three items from SourcesLabelLambda. Each static
 * field holds one ComposableLambda that every caller reuses.
 */
package com.app.mlounge.ui.screens.sources;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SourcesComposables {
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda debridErrorLambda;
    public static final ComposableLambda okButtonLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda cancelButtonLambda;

    static {
        // Each call pairs a fixed integer key with false as the tracked argument and passes the
        // constant straight in.
        okButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1345606823, false, DialogButtonContent.okButton);
        debridErrorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(604365632, false, SourcesLabelLambda.debridError);
        backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1665137649, false, SourcesLabelLambda.backIcon);
        retryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(485258714, false, SourcesLabelLambda.retry);
        cancelButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-805600161, false, DialogButtonContent.cancelButton);
    }
}
