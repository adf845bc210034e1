/*
 * Acts as Compose content that emits one Material3 TextButton wired to a stored click callback,
 * with the button's label chosen by the slot number. Compose calls invoke with the Composer and
 * the changed bitmask. invoke casts them, then either skips the group or emits the button with one
 * of five prebuilt ComposableLambda labels. The same onClick is passed through whichever label is
 * shown, so the slot changes only what is drawn, not what a click does.
 */
package com.app.mlounge.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import com.app.mlounge.ui.screens.settings.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedButtonContent implements Function2 {

    /**
     * This callback runs when the button is clicked. It is handed to TextButton as is, in every
     * branch.
     */
    public final Function0 onClick;

    /**
     * Fixed at construction. It selects the label lambda on every invoke, so one instance always
     * draws the same label.
     */
    public final int slot;

    public IndexedButtonContent(Function0 onClick, int slot) {
        this.slot = slot;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // The mapping does not follow slot order: 0 uses cancelLabel, 1 the first setting, 2
        // the fourth, 3 the third. Any other value, including a negative one, falls to the second
        // setting.
        switch(this.slot) {
            case 0: {
                // composerArg must be a Composer and changedArg a Number, or the casts throw
                // ClassCastException. Each case does the same casts.
                composer = (Composer)composerArg;
                // Each case skips the same way: if the low two bits of changedArg equal 2 and
                // composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The two trailing ints are Compose's changed and default bitmasks. 510 sets
                    // bits 1 through 8, so every argument between onClick and content takes its
                    // default value, including enabled, despite the false passed here.
                    ComposableLambda content = ComposableLambdas.cancelLabel;
                    // The same TextButton argument list is used in every case; only the content lambda
                    // differs.
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 0x30000000, 510);
                }

                // Unit is returned on both the skip path and the emit path because Function2 must
                // yield an Object.
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = SettingsComposables.aspectRatioCancelLambda;
                    // Copying onClick into a local has no effect on behavior; case 0 passes
                    // this.onClick directly.
                    Function0 action = this.onClick;
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = SettingsComposables.customPlayerCancelLambda;
                    Function0 action = this.onClick;
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = SettingsComposables.selectPlayerCancelLambda;
                    Function0 action = this.onClick;
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            // Reached for any slot other than 0 to 3.
            default: {
                composer = (Composer)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = SettingsComposables.controlsOpacityCancelLambda;
                    Function0 action = this.onClick;
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
