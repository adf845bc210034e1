package com.app.mlounge.ui.screens.sources;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the shared dialog button and label instances once at class load, so every use gets the
 * same object.
 */
public abstract class SourcesComposables {
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda debridErrorLambda;
    public static final ComposableLambda firstSourcesLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda secondSourcesLambda;

    static {
        DialogButtonContent dialogButtonContent = DialogButtonContent.okButton;
        // The numbered fields map to DialogButtonContent: first is okButton and second is
        // cancelButton.
        firstSourcesLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1345606823, false, dialogButtonContent);
        SourcesLabelLambda sourcesLabelLambda = SourcesLabelLambda.debridError;
        debridErrorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(604365632, false, sourcesLabelLambda);
        SourcesLabelLambda sourcesLabelLambda2 = SourcesLabelLambda.backIcon;
        backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1665137649, false, sourcesLabelLambda2);
        SourcesLabelLambda sourcesLabelLambda3 = SourcesLabelLambda.retry;
        retryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(485258714, false, sourcesLabelLambda3);
        DialogButtonContent dialogButtonContent2 = DialogButtonContent.cancelButton;
        secondSourcesLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-805600161, false, dialogButtonContent2);
    }
}
