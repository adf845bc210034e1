/*
 * Draws a connection badge for the stored connected flag each time Compose invokes it. The
 * incoming changed value must be a non-null Integer but is otherwise ignored.
 */
package com.app.mlounge.ui.screens.services;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceToggleLambda implements Function2 {
    public final boolean connected;

    public ServiceToggleLambda(int flags, boolean connected) {
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The arguments go in this order: flags, composer, then the flag being shown.
        com.google.android.material.sidesheet.SideSheetComposables.ConnectionBadge(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.connected);
        return Unit.INSTANCE;
    }
}
