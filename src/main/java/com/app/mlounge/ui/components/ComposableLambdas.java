/*
 * Creates four ComposableLambda singletons when the class is loaded, each wrapping dialog or PIN
 * button content under its own fixed integer key, so every caller shares one instance per label.
 */
package com.app.mlounge.ui.components;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda confirmLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1420747848, false, DialogButtonContent.CONFIRM);
    public static final androidx.compose.runtime.internal.ComposableLambda cancelLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(97568902, false, DialogButtonContent.CANCEL);
    /**
     * The only instance whose content comes from PinConfirmContent; the other three wrap
     * DialogButtonContent.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda pinConfirmLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-114378379, false, PinConfirmContent.CONFIRM_TEXT);
    public static final androidx.compose.runtime.internal.ComposableLambda retryLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2042689516, false, DialogButtonContent.RETRY);
}
