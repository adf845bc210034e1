/*
 * Holds one sidebar entry's arguments as final fields and passes them to SidebarEntry each time
 * invoke is called with a Composer, so a rerun always uses the values captured when the instance
 * was built.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.ui.navigation.NavDestination;

/**
 * Replays a call to SideSheetComposables.SidebarEntry with the destination, enabled flag, navigate action and focus requester
 * captured at construction.
 */
public final class NavigationContent implements kotlin.jvm.functions.Function2 {
    public final NavDestination destination;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onNavigate;
    /**
     * The same FocusRequester object the creator supplied is handed on, so the creator and the
     * entry share it.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public NavigationContent(NavDestination destination, boolean enabled, kotlin.jvm.functions.Function0 onNavigate, androidx.compose.ui.focus.FocusRequester focusRequester, int changed) {
        this.destination = destination;
        this.enabled = enabled;
        this.onNavigate = onNavigate;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from the constant 1 on every call, whatever changedArg holds.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        com.google.android.material.sidesheet.SideSheetComposables.SidebarEntry(this.destination, this.enabled, this.onNavigate, this.focusRequester, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
