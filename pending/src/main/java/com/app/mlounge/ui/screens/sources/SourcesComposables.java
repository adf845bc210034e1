package com.app.mlounge.ui.screens.sources;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the shared dialog button and label instances once at class load, so every use gets the
 * same object.
 */
public abstract class SourcesComposables {
    public static final c backIconLambda;
    public static final c debridErrorLambda;
    public static final c firstSourcesLambda;
    public static final c retryLambda;
    public static final c secondSourcesLambda;

    static {
        DialogButtonContent dialogButtonContent = DialogButtonContent.okButton;
        // The numbered fields map to DialogButtonContent: first is okButton and second is
        // cancelButton.
        firstSourcesLambda = new c(dialogButtonContent, false, 1345606823);
        SourcesLabelLambda sourcesLabelLambda = SourcesLabelLambda.debridError;
        debridErrorLambda = new c(sourcesLabelLambda, false, 604365632);
        SourcesLabelLambda sourcesLabelLambda2 = SourcesLabelLambda.backIcon;
        backIconLambda = new c(sourcesLabelLambda2, false, 1665137649);
        SourcesLabelLambda sourcesLabelLambda3 = SourcesLabelLambda.retry;
        retryLambda = new c(sourcesLabelLambda3, false, 485258714);
        DialogButtonContent dialogButtonContent2 = DialogButtonContent.cancelButton;
        secondSourcesLambda = new c(dialogButtonContent2, false, -805600161);
    }
}
