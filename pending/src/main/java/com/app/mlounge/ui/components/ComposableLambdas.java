package com.app.mlounge.ui.components;

/**
 * Four shared lambda instances, each pairing a content object with a fixed integer key and the
 * flag false.
 */
public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.c composableLambda1 = new androidx.compose.runtime.internal.c(DialogButtonContent.CONFIRM, false, 1420747848);
    public static final androidx.compose.runtime.internal.c composableLambda2 = new androidx.compose.runtime.internal.c(DialogButtonContent.CANCEL, false, 97568902);
    public static final androidx.compose.runtime.internal.c composableLambda3 = new androidx.compose.runtime.internal.c(PinConfirmContent.CONFIRM_TEXT, false, -114378379);
    public static final androidx.compose.runtime.internal.c composableLambda4 = new androidx.compose.runtime.internal.c(DialogButtonContent.RETRY, false, 2042689516);
}
