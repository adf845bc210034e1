package com.app.mlounge.ui.components;

import java.util.List;

/**
 * Replays a call to SideSheetComposables.Sidebar with title, items, onSelect, the two focus requesters and the modifier,
 * in that order.
 */
public final class FocusableListContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.ui.focus.FocusRequester previousFocus;
    public final androidx.compose.ui.focus.FocusRequester nextFocus;

    public FocusableListContent(String title, List items, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.focus.FocusRequester previousFocus, androidx.compose.ui.focus.FocusRequester nextFocus, androidx.compose.ui.Modifier modifier, int changed) {
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.previousFocus = previousFocus;
        this.nextFocus = nextFocus;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // 27649 is 0x6C01, meaning bit 0 plus bits 10, 11, 13 and 14. It is passed through updateChangedFlags on
        // every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
        com.google.android.material.sidesheet.SideSheetComposables.Sidebar(this.title, this.items, this.onSelect, this.previousFocus, this.nextFocus, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
