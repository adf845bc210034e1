package com.app.mlounge.ui.components;

import androidx.compose.material3.Q0;
import androidx.compose.material3.V0;
import androidx.compose.material3.W0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.n;
import androidx.compose.ui.text.I;
import com.app.mlounge.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a PIN-related label. isConfirm means something different in each style.
 */
public final class PinStatusText implements Function2 {

    public final boolean isConfirm;

    public final int style;

    public PinStatusText(int style, boolean isConfirm) {
        this.style = style;
        this.isConfirm = isConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String s;
        q composer;
        // Only 0 and 1 are matched; every other style shows the connection status text.
        switch(this.style) {
            case 0: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // isConfirm true gives "Enter PIN", false gives "PIN".
                    Q0.b(this.isConfirm ? "Enter PIN" : "PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0)composer.k(W0.a)).n;
                    // The "18+" label always shows. isConfirm only changes its colour between
                    // errorContainer and surface.
                    long color = this.isConfirm ? AppColors.errorContainer : AppColors.surface;
                    Q0.b("18+", androidx.compose.foundation.layout.a.o(n.b, 12, 8), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // Here the flag is read as a connection state: true shows "Connected" in
                    // surfaceVariant, false shows "Not Connected" in scrim.
                    boolean connected = this.isConfirm;
                    if(connected) {
                        s = "Connected";
                    }
                    else {
                        s = "Not Connected";
                    }
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = connected ? AppColors.surfaceVariant : AppColors.scrim;
                    Q0.b(s, androidx.compose.foundation.layout.a.o(n.b, 8, 4), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
