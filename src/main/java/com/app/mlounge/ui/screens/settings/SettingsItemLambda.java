/*
 * Re-invokes the SettingsItem composable with the title, subtitle, icon, click handler and flag
 * values captured at construction, so Compose can redraw that row later from the stored arguments.
 */
package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SettingsItemLambda(String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, Function0 onClick,
            int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit of the captured changed value before it is adjusted, so 6
        // becomes 7 while 7 stays 7. The defaults value is passed through unchanged.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsUi.SettingsItem(this.title, this.subtitle, this.icon, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
