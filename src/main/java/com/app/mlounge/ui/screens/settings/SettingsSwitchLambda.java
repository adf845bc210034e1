/*
 * Captures every argument of a settings toggle row and replays them into SettingsToggleRow
 * whenever Compose invokes it with a Composer, so the row can be redrawn without its caller. The
 * incoming changed value must be a non-null Integer but is otherwise ignored in favour of the
 * stored one.
 */
package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSwitchLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public SettingsSwitchLambda(String title, String subtitle, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange,
            androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.icon = icon;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // This is the same adjustment used for the plain settings row: the stored changed value
        // with its lowest bit forced on, so 4 becomes 5. The defaults value is forwarded as
        // stored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsUi.SettingsToggleRow(this.title, this.subtitle, this.checked, this.onCheckedChange, this.icon,
                this.enabled, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
