package com.app.mlounge.ui.components;

import androidx.compose.material3.y0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog content that shows one action; clicking it runs a PinSubmitAction built from the six
 * constructor values.
 */
public final class PinDialogContent implements Function2 {

    public final boolean enabled;

    public final Function2 onConfirm;

    public final c0 pinState;

    public final c0 pinText;

    public final c0 errorState;

    public final c0 focusState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer = (q) composerArg;

        // When the low two bits of changedArg equal 2 and composer.D() is true, only composer.Q()
        // runs and nothing is emitted.
        if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
            composer.Q();
        } else {
            composer.V(-787903808);

            // Uses | rather than || so that composer.g and composer.f both run on every pass.
            boolean changed = composer.g(this.enabled) | composer.f(this.onConfirm);

            // Reuse the remembered submit action unless its inputs changed
            Object obj = composer.M();
            if (changed || obj == l.a) {
                // Only enabled and onConfirm trigger a rebuild, so the stored action keeps the
                // four state holders it was first built with.
                obj = new PinSubmitAction(this.enabled, this.onConfirm, this.pinState, this.pinText, this.errorState,
                        this.focusState);
                composer.f0(obj);
            }

            Function0 submitAction = (Function0) obj;
            composer.p(false);
            y0.g(submitAction, null, false, null, null, null, null, ComposableLambdas.composableLambda1, composer, 0x30000000, 510);
        }
        return Unit.INSTANCE;
    }

    public PinDialogContent(boolean enabled, Function2 onConfirm, c0 pinState, c0 pinText, c0 errorState, c0 focusState) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.pinState = pinState;
        this.pinText = pinText;
        this.errorState = errorState;
        this.focusState = focusState;
    }
}
