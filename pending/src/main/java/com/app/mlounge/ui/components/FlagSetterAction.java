package com.app.mlounge.ui.components;

import java.util.List;
import androidx.compose.runtime.MutableState;
import com.app.mlounge.ui.screens.settings.PlayerOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action on one state holder. kind decides whether it toggles, sets, clears or reads
 * the value.
 */
public final class FlagSetterAction implements Function0 {

    public final c0 state;

    public final int kind;

    public FlagSetterAction(c0 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        c0 state = this.state;
        // Kinds 1, 4 and 15 to 18 store TRUE. Kinds 2, 5 to 14 and any unmatched kind store FALSE.
        switch(this.kind) {
            case 0: {
                // Flips the stored Boolean. A null value throws on unboxing, and a non-Boolean
                // value throws ClassCastException.
                state.setValue(((Boolean)state.getValue()).booleanValue() ^ true);
                return unit;
            }
            case 1: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                // Reads the current value instead of setting a flag
                return (float)(((Number)state.getValue()).floatValue());
            }
            case 4: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 6: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 8: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 12: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 13: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                List options = PlayerOptions.options;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 16: {
                List options = PlayerOptions.options;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 17: {
                List options = PlayerOptions.options;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                List options = PlayerOptions.options;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
