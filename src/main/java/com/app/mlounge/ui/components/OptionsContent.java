/*
 * Routes one of four composable calls through a two-argument function that receives a Composer.
 * Four Object slots and an int are captured, and invoke casts them according to kind: option lists
 * for kinds 0 and 1, an action button for kind 2, and PersonScreen for every other kind. The first
 * constructor takes kind from the caller. The second always sets kind 3 and fills the slots with
 * callbacks and a TmdbViewModel, so the slot types only line up when each constructor is paired
 * with its own branch.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.ui.viewmodel.TmdbViewModel;

import java.util.ArrayList;

public final class OptionsContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked
    public final int kind;
    /**
     * Read by every branch, but with a different role depending on kind.
     */
    public final int changed;
    public final Object label;
    /**
     * A Function1 for kinds 0, 1 and the default branch, but the Modifier for kind 2.
     */
    public final Object callback;
    /**
     * An ArrayList for kinds 0 and 1, the icon ImageVector for kind 2, and the per-item Function1
     * in the default branch.
     */
    public final Object items;
    /**
     * Holds a String for kind 1, the click Function0 for kind 2 and a TmdbViewModel in the default
     * branch; kind 0 passes it on without a cast.
     */
    public final Object selection;

    /**
     * kind comes straight from the caller, and any value outside 0 to 2 falls into the
     * PersonScreen branch, where a String label fails the cast to Function0.
     */
    public OptionsContent(String label, Object items, Object selection, Object callback, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.selection = selection;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Always sets kind 3. Here changed is not used as flags but passed as the first argument of
     * ScreenHelpers.PersonScreen.
     */
    public OptionsContent(int changed, kotlin.jvm.functions.Function0 label, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 items, TmdbViewModel selection, int unusedFlags) {
        this.kind = 3;
        this.changed = changed;
        this.label = label;
        this.callback = callback;
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 0 to 2 set bit 0 on the stored changed value before updateChangedFlags. For example, 4
                // becomes 5.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // selection goes to FilterMenuChip uncast but to OptionList as a String, so the same field
                // needs a different type per kind.
                androidx.datastore.preferences.protobuf.CatalogScreens.FilterMenuChip((String) this.label, (ArrayList) this.items, this.selection, (kotlin.jvm.functions.Function1) this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // As in kind 0, items must be an ArrayList rather than just any List, or the cast
                // throws.
                com.google.android.material.sidesheet.SideSheetComposables.OptionList((String) this.label, (ArrayList) this.items, (String) this.selection, (kotlin.jvm.functions.Function1) this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 2 reuses the slots for an action button: label is the text, items the icon,
                // selection the click action and callback the modifier.
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.items;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.selection;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.callback;
                androidx.customview.widget.DetailScreens.ActionButton((String) this.label, icon, onClick, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // this.changed is a plain argument to PersonScreen in this branch, so the flags are built
                // from 1 alone.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // items and callback are both Function1 here, with callback passed third and items
                // fourth, so the slot names do not follow PersonScreen's parameter order.
                kotlin.jvm.functions.Function1 onItem = (kotlin.jvm.functions.Function1) this.items;
                TmdbViewModel state = (TmdbViewModel) this.selection;
                androidx.datastore.preferences.core.ScreenHelpers.PersonScreen(this.changed, (kotlin.jvm.functions.Function0) this.label, (kotlin.jvm.functions.Function1) this.callback, onItem, state, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
