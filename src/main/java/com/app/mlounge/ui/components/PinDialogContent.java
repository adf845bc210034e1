/*
 * Acts as Compose content that emits a confirm TextButton, whose click runs a PinSubmitAction
 * built from the captured enabled flag, the confirm callback and four MutableState holders. The
 * action is stored in the composer's remembered slot. It is rebuilt only when enabled or onConfirm
 * changes, or when nothing is stored yet, so recompositions otherwise reuse the same instance.
 */
package com.app.mlounge.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinDialogContent implements Function2 {

    public final boolean enabled;

    public final Function2 onConfirm;

    public final MutableState pinState;

    public final MutableState pinText;

    public final MutableState errorState;

    public final MutableState focusState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // When the low two bits of changedArg equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs and nothing is emitted.
        if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // startReplaceGroup and endReplaceGroup must stay paired around the remember block so
            // the remembered slot sits in its own group at a stable position.
            composer.startReplaceGroup(-787903808);

            // Uses | rather than || so that both composer.changed calls run on every pass.
            boolean changed = composer.changed(this.enabled) | composer.changed(this.onConfirm);

            // Reuse the remembered submit action unless its inputs changed
            Object remembered = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot never written, so the first composition
            // always builds the action. The four state fields are not compared, so passing new
            // state objects alone leaves the earlier action in place.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new PinSubmitAction(this.enabled, this.onConfirm, this.pinState, this.pinText, this.errorState,
                        this.focusState);
                composer.updateRememberedValue(remembered);
            }

            Function0 submitAction = (Function0) remembered;
            composer.endReplaceGroup();
            // The remembered action becomes the click handler, and the label comes from the shared
            // confirmLabel lambda.
            androidx.compose.material3.ButtonKt.TextButton(submitAction, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.confirmLabel, composer, 0x30000000, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores references only, so writes made through these MutableState objects by PinSubmitAction
     * are seen by every holder of the same objects.
     */
    public PinDialogContent(boolean enabled, Function2 onConfirm, MutableState pinState, MutableState pinText, MutableState errorState, MutableState focusState) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.pinState = pinState;
        this.pinText = pinText;
        this.errorState = errorState;
        this.focusState = focusState;
    }
}
