/*
 * Defers one of three single-callback composables behind a Function2. The id chosen at
 * construction picks RetryButton, PlayerTextButton or LogoutButton, and invoke calls it with the
 * stored callback and flags derived from a fixed constant. The incoming mask is unboxed only for
 * its cast and then dropped.
 */
package com.app.mlounge.ui.components;

public final class ComposeSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Fixes id to 1, so invoke draws PlayerTextButton. Neither constructor stores changed.
     */
    public ComposeSectionLambda(kotlin.jvm.functions.Function0 callback, int changed) {
        this.id = 1;
        androidx.compose.runtime.internal.ComposableLambda placeholder = com.app.mlounge.ui.screens.player.EmptyListPlaceholder.emptyListContent;
        this.callback = callback;
    }

    public ComposeSectionLambda(kotlin.jvm.functions.Function0 callback, int changed, int id) {
        this.id = id;
        this.callback = callback;
    }

    // Renders the composable selected by id with the stored callback
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.id) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                // Case 0 uses the constant 55, case 1 uses 49 and the default uses 1, so each
                // button gets fixed flags whatever the caller passed.
                androidx.customview.widget.DetailScreens.RetryButton(this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                androidx.compose.runtime.internal.ComposableLambda placeholder = com.app.mlounge.ui.screens.player.EmptyListPlaceholder.emptyListContent;
                com.app.mlounge.ui.screens.player.PlayerScreens.PlayerTextButton(this.callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            // Covers id 2 and every value other than 0 and 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.google.android.material.sidesheet.SideSheetComposables.LogoutButton(this.callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
        }
    }
}
