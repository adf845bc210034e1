package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reinvokes the slider setting item with the captured value and callbacks; the constructor's
 * changed argument is dropped.
 */
public final class SettingsSpacingLambda implements Function2 {
    public final float context;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    public SettingsSpacingLambda(float context, kotlin.jvm.functions.Function1 onValueChange, Function0 onValueChangeFinished,
            int changed) {
        this.context = context;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed 385 is passed on every call, whatever flags the caller supplied.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        PlayerOptions.SliderSettingItem(this.context, this.onValueChange, this.onValueChangeFinished, composer, changed);
        return Unit.INSTANCE;
    }
}
