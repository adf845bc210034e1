package com.app.mlounge.ui.components;

import androidx.compose.material3.Q0;
import androidx.compose.material3.V0;
import androidx.compose.material3.W0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.n;
import com.app.mlounge.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog text for the PIN confirmation. slot 0 gives the title; any other slot gives the "Okay"
 * label.
 */
public final class PinConfirmContent implements Function2 {

    public final int slot;

    /**
     * Shared slot-0 instance. It holds only a final int, so one instance serves every caller.
     */
    public static final PinConfirmContent CONFIRM_TEXT;

    public PinConfirmContent(int slot) {
        this.slot = slot;
    }

    static {
        CONFIRM_TEXT = new PinConfirmContent(0);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer;
        switch(this.slot) {
            case 0: {
                composer = (q)composerArg;
                // When the low two bits of changedArg equal 2 and composer.D() is true, only
                // composer.Q() runs and nothing is drawn.
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    Q0.b("Confirm PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // Unlike the title, this label sets its own layout, outline colour, text style
                    // and the text.style.i(3) argument.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.M.d(androidx.compose.foundation.layout.a.p(n.b, 0.0f, 14, 1), 1.0f);
                    androidx.compose.ui.text.I textStyle = ((V0)composer.k(W0.a)).i;
                    long color = AppColors.outline;
                    Q0.b("Okay", modifier, color, 0L, null, 0L, new androidx.compose.ui.text.style.i(3), 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFDF8);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
