/*
 * Replays a slider row into SliderSettingItem with the stored value, the per-change callback and
 * the finish callback each time Compose invokes it with a Composer.
 */
package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderSettingItemLambda implements Function2 {
    public final float value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    public SliderSettingItemLambda(float value, kotlin.jvm.functions.Function1 onValueChange, Function0 onValueChangeFinished,
            int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags handed to SliderSettingItem always come from the fixed constant 385, not from
        // the changedArg passed to invoke.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        SettingsUi.SliderSettingItem(this.value, this.onValueChange, this.onValueChangeFinished, composer, changed);
        return Unit.INSTANCE;
    }
}
