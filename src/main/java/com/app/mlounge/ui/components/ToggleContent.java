/*
 * Keeps a toggle switch's state, click action and flag values, and on each invoke replays them
 * into ToggleSwitch with a fresh Composer.
 */
package com.app.mlounge.ui.components;

/**
 * Replays a call to UiHelpers.ToggleSwitch with the captured on state and click action.
 */
public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final int defaults;
    public final int changed;
    public final boolean isOn;
    public final kotlin.jvm.functions.Function0 onClick;

    public ToggleContent(boolean isOn, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.isOn = isOn;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so a stored 2 becomes 3 and a stored 3 stays 3.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults goes last and is passed on unchanged, unlike changed.
        androidx.customview.widget.UiHelpers.ToggleSwitch(this.isOn, this.onClick, composer, changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
