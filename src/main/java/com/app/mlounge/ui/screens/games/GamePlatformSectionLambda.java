/*
 * Adapts a platform section header to the two-argument function form that a composer calls. The
 * constructor captures the platform, its item and selection lists, two labels, three callbacks and
 * a modifier, and invoke hands them all with the Composer to
 * SideSheetComposables.RomLibraryHeader.
 */
package com.app.mlounge.ui.screens.games;

import androidx.compose.runtime.Composer;

import com.app.mlounge.data.remote.model.GamePlatform;

import java.util.List;

import kotlin.Unit;

public final class GamePlatformSectionLambda implements kotlin.jvm.functions.Function2 {
    public final GamePlatform platform;
    public final List items;
    public final List selectedItems;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Parameter changed is not stored. The lists are kept by reference, so later changes to them are
     * seen on the next invocation.
     */
    public GamePlatformSectionLambda(GamePlatform platform, List items, List selectedItems, String title, String subtitle, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onOpen, androidx.compose.ui.Modifier modifier, int changed) {
        this.platform = platform;
        this.items = items;
        this.selectedItems = selectedItems;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This throws ClassCastException if the first argument is not a Composer; the second is
        // cast to Integer and checked for null only, and its value is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed mask passed on is always updateChangedFlags(1), whatever the caller's
        // changedArg held.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match RomLibraryHeader's parameters, since the three Function1
        // callbacks could be swapped and still compile.
        com.google.android.material.sidesheet.SideSheetComposables.RomLibraryHeader(this.platform, this.items, this.selectedItems, this.title, this.subtitle, this.onSelect, this.onDelete, this.onOpen, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
