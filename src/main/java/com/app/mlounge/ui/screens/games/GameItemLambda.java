/*
 * Adapts a game detail route to the two-argument function form that a composer calls. The
 * constructor captures the title, subtitle, click callback and view model, and invoke passes them
 * with the given Composer to CatalogScreens.GameDetailRoute.
 */
package com.app.mlounge.ui.screens.games;

import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.viewmodel.RomLibraryViewModel;

import kotlin.Unit;

public final class GameItemLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    public final RomLibraryViewModel viewModel;
    public final String subtitle;
    public final String title;

    /**
     * Parameter changed is ignored; only kind is stored.
     */
    public GameItemLambda(String title, String subtitle, kotlin.jvm.functions.Function0 onClick, RomLibraryViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so kind does not change the result, and any value
        // other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is only cast and checked by getClass, which throws if it is null or
                // not an Integer; the flags passed on come from updateChangedFlags(1) instead.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.datastore.preferences.protobuf.CatalogScreens.GameDetailRoute(this.title, this.subtitle, this.onClick, this.viewModel, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int otherFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.datastore.preferences.protobuf.CatalogScreens.GameDetailRoute(this.title, this.subtitle, this.onClick, this.viewModel, otherComposer, otherFlags);
                return Unit.INSTANCE;
        }
    }
}
