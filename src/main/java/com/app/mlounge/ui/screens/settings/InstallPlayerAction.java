/*
 * Handles a tap on a player choice. If the player was marked installed when the action was
 * created, it passes the player's package name and then its display name to onSelect. Otherwise it
 * shows a short toast asking the user to install that player first. The installed flag is captured
 * once and never rechecked here.
 */
package com.app.mlounge.ui.screens.settings;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstallPlayerAction implements Function0 {
    public final boolean installed;
    public final Function2 onSelect;
    public final SupportedPlayer player;
    public final Context context;

    public InstallPlayerAction(boolean installed, Function2 onSelect, SupportedPlayer player, Context context) {
        this.installed = installed;
        this.onSelect = onSelect;
        this.player = player;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (this.installed) {
            this.onSelect.invoke(this.player.getPackageName(), this.player.getDisplayName());
            return Unit.INSTANCE;
        }
        Toast.makeText(this.context, "Please install " + this.player.getDisplayName() + " first", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
