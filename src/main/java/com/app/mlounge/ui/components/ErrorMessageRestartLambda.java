/*
 * Keeps the arguments of one error-message call so that call can be run again later with whatever
 * composer it is handed.
 */
package com.app.mlounge.ui.components;

/** Recomposes the error message with the values it was first called with. */
public final class ErrorMessageRestartLambda implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    public final String error;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int kind;

    /**
     * The fields are final, so every rerun uses the same error text, retry action and modifier.
     */
    public ErrorMessageRestartLambda(String error, kotlin.jvm.functions.Function0 onRetry, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.error = error;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The Integer argument is ignored; changed, with its lowest bit set, goes through
     * updateChangedFlags before the call.
     */
    @Override
    public final kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        androidx.datastore.core.ComposeAppUtils.ErrorMessage(this.error, this.onRetry, this.modifier, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
