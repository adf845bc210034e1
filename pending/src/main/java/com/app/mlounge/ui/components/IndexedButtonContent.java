package com.app.mlounge.ui.components;

import androidx.compose.material3.y0;
import androidx.compose.runtime.internal.c;
import androidx.compose.runtime.Composer;
import com.app.mlounge.ui.screens.settings.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows one action that calls onClick, with a content lambda chosen by slot.
 */
public final class IndexedButtonContent implements Function2 {

    public final Function0 onClick;

    public final int slot;

    public IndexedButtonContent(Function0 onClick, int slot) {
        this.slot = slot;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer;
        // The mapping does not follow slot order: 0 uses composableLambda2, 1 the first setting, 2
        // the fourth, 3 the third. Any other value, including a negative one, falls to the second
        // setting.
        switch(this.slot) {
            case 0: {
                composer = (q)composerArg;
                // Each case skips the same way: if the low two bits of changedArg equal 2 and
                // composer.D() is true, only composer.Q() runs.
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    c content = ComposableLambdas.composableLambda2;
                    // The same y0.g argument list is used in every case; only the content lambda
                    // differs.
                    y0.g(this.onClick, null, false, null, null, null, null, content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    c content = SettingsComposables.firstSettingLambda;
                    Function0 action = this.onClick;
                    y0.g(action, null, false, null, null, null, null, content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    c content = SettingsComposables.fourthSettingLambda;
                    Function0 action = this.onClick;
                    y0.g(action, null, false, null, null, null, null, content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    c content = SettingsComposables.thirdSettingLambda;
                    Function0 action = this.onClick;
                    y0.g(action, null, false, null, null, null, null, content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    c content = SettingsComposables.secondSettingLambda;
                    Function0 action = this.onClick;
                    y0.g(action, null, false, null, null, null, null, content, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
