/*
 * Turns one of five composable calls into a two-argument function object that receives a Composer.
 * Four untyped slots and a kind are fixed at construction. invoke switches on kind, casts each
 * slot to the parameter type that branch's composable expects, calls it and returns Unit. The
 * meaning of data, label, primary and secondary therefore changes with kind, and a slot of the
 * wrong type only shows up as a ClassCastException when invoke runs, not when the object is built.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.ui.viewmodel.TraktUiState;
import com.app.mlounge.ui.viewmodel.RealDebridUiState;

import java.util.List;

public final class ComposableAdapter implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked
    public final int kind;
    /**
     * Holds a List for kind 0, a String for kind 1, a UI state object for kinds 2 and 3, and a
     * Function0 for any other kind.
     */
    public final Object data;
    /**
     * Holds a String for kinds 0, 1 and the default branch, but a Function0 for kinds 2 and 3.
     */
    public final Object label;
    public final Object primary;
    public final Object secondary;

    /**
     * Takes data before label, while the String-first constructor below takes label before data.
     * Both fill the same slots, so switching constructors without also swapping those two
     * arguments exchanges their contents.
     */
    public ComposableAdapter(Object data, Object label, kotlin.Function primary, Object secondary, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.primary;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.secondary;
                androidx.datastore.preferences.protobuf.CatalogScreens.GenreChips((List) this.data, (String) this.label, onSelect, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // In this kind data, label and primary all hold Strings and secondary holds the
                // click action; they are passed in the order label, data, primary.
                androidx.customview.widget.DetailScreens.CastMemberCard((String) this.label, (String) this.data, (String) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.primary;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.secondary;
                com.google.android.material.sidesheet.SideSheetComposables.RealDebridPanel((RealDebridUiState) this.data,
                        (kotlin.jvm.functions.Function0) this.label, firstAction, secondAction, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.primary;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.secondary;
                com.google.android.material.sidesheet.SideSheetComposables.TraktPanel((TraktUiState) this.data,
                        (kotlin.jvm.functions.Function0) this.label, firstAction, secondAction, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 3 lands here, including negative values, and this branch
                // uses a different constant for the flags than the other branches.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.primary;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.secondary;
                androidx.customview.widget.UiHelpers.ConfirmDialog((String) this.label, (kotlin.jvm.functions.Function0) this.data,
                        firstAction, secondAction, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ComposableAdapter(String label, Object data, Object primary, kotlin.jvm.functions.Function0 secondary, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.data = data;
        this.primary = primary;
        this.secondary = secondary;
    }
}
