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
 * Draws one string. style selects the colour, the layout call and the text style.
 */
public final class TextLabel implements Function2 {

    public final String text;

    public final int style;

    public TextLabel(String s, int style) {
        this.style = style;
        this.text = s;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer;
        // Cases 2, 4 and default render identically (tertiary, a.o(n.b, 8, 2)). Any style outside
        // 0 to 6 therefore looks like 2.
        switch(this.style) {
            case 0: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // Style 0 passes only the text and leaves every other argument at its default.
                    Q0.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    String s = this.text;
                    // Only style 1 sends the text through kotlin.text.g.M0; every other style
                    // shows it as given.
                    s = kotlin.text.g.M0(s).toString();
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = AppColors.surface;
                    // Styles 1 and 3 share a.o(n.b, 6, 2) and the same text style. They differ
                    // only in colour (surface here, surfaceVariant in 3).
                    Q0.b(s, androidx.compose.foundation.layout.a.o(n.b, 6, 2), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = AppColors.tertiary;
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a.o(n.b, 8, 2);
                    String s = this.text;
                    Q0.b(s, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = AppColors.surfaceVariant;
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a.o(n.b, 6, 2);
                    String s = this.text;
                    Q0.b(s, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = AppColors.tertiary;
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a.o(n.b, 8, 2);
                    String s = this.text;
                    Q0.b(s, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    long color = AppColors.scrim;
                    String s = this.text;
                    // Styles 5 and 6 set a colour but pass no modifier and no text style. They
                    // differ only in scrim versus surface.
                    Q0.b(s, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x180, 0, 0x1FFFA);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    long color = AppColors.surface;
                    String s = this.text;
                    Q0.b(s, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x180, 0, 0x1FFFA);
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    I textStyle = ((V0)composer.k(W0.a)).o;
                    long color = AppColors.tertiary;
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a.o(n.b, 8, 2);
                    String s = this.text;
                    Q0.b(s, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0x1B0, 0, 0xFFF8);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
