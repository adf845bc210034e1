/*
 * Binds a variant number and two arguments into one Function2, so a single class can later call
 * any of eleven composables with a Composer and a change-flags Integer. invoke picks the target by
 * variant, casts the stored arguments to that target's parameter types, and passes them on with
 * the composer and the flags from updateChangedFlags. Cases 0 to 2, 5 to 7 and default pair a
 * function with a view model; cases 3, 4, 8 and 9 take other pairings. All fields are final, so
 * one instance always calls the same target with the same arguments.
 */
package com.app.mlounge.ui.screens.adult;

import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.viewmodel.DownloadsViewModel;
import com.app.mlounge.ui.viewmodel.ChannelsViewModel;
import com.app.mlounge.ui.viewmodel.CatalogViewModel;
import com.app.mlounge.ui.viewmodel.DiscoverViewModel;
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel;

import kotlin.Unit;

/**
 * Stores two untyped operands whose required types depend on variant. Each case casts them, so a
 * wrong pairing throws ClassCastException only when invoke runs.
 */
public final class ScreenRestartLambda implements kotlin.jvm.functions.Function2 {

    /**
     * First argument of the chosen composable: a function in most cases, or a String in cases 4
     * and 8.
     */
    public final Object primary;

    /**
     * Second argument: a view model, a ComposableLambda, a String or a Function0, as the case
     * requires.
     */
    public final Object secondary;

    // Selects which composable this lambda forwards to.
    public final int variant;

    /**
     * For example, new ScreenRestartLambda(0, 7, onClick, catalogViewModel).invoke(composer, 0)
     * calls MovieScreen(onClick, catalogViewModel, composer, updateChangedFlags(1)).
     */
    public ScreenRestartLambda(int changed, int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer; a null obj2 throws NullPointerException
     * when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 9 select a case. Anything else, including a negative value, falls to
        // default, which expects a DiscoverViewModel in secondary.
        switch (this.variant) {
            // Every case reads the same two fields; only the casts, the flags value and the target
            // differ, so a new variant needs a new case with its own casts.
            case 0:
                // Every case unboxes the second argument only to enforce its Integer type. The
                // value itself is discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags argument of the call below is this updateChangedFlags result, not
                // obj2.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 0 needs a Function1 in primary and an AdultViewModel in secondary.
                androidx.customview.widget.UiHelpers.AdultBrowseScreen((kotlin.jvm.functions.Function1) this.primary, (com.app.mlounge.ui.viewmodel.AdultViewModel) this.secondary, composer, changed);
                // Unit.INSTANCE is returned so that Kotlin callers see a Unit result.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 1 needs a Function1 and a ContentViewModel.
                androidx.datastore.core.ComposeAppUtils.AnimeScreen((kotlin.jvm.functions.Function1) this.primary, (com.app.mlounge.ui.viewmodel.ContentViewModel) this.secondary, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 2 needs a Function5 and a DownloadsViewModel.
                androidx.datastore.preferences.core.ScreenHelpers.DownloadsScreen((kotlin.jvm.functions.Function5) this.primary, (DownloadsViewModel) this.secondary, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 3, 4, 8 and 9 pass 49, 7, 55 and 49 to updateChangedFlags instead of 1. Keep each number
                // with its own case when moving cases around.
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                // Case 3 needs a Function0 and a ComposableLambda.
                androidx.datastore.preferences.core.ScreenHelpers.FocusBorderIconButton((kotlin.jvm.functions.Function0) this.primary, (androidx.compose.runtime.internal.ComposableLambda) this.secondary, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                // Both operands must be Strings in this case.
                androidx.datastore.preferences.protobuf.CatalogScreens.GameDetailHeader((String) this.primary, (String) this.secondary, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 5 needs a Function2 and a RomLibraryViewModel.
                com.google.android.material.sidesheet.SideSheetComposables.RomLibrary((kotlin.jvm.functions.Function2) this.primary, (RomLibraryViewModel) this.secondary, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 6 needs a Function4 and a ChannelsViewModel.
                androidx.customview.widget.UiHelpers.LiveTvRoute((kotlin.jvm.functions.Function4) this.primary, (ChannelsViewModel) this.secondary, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 7 needs a Function1 and a CatalogViewModel.
                androidx.datastore.core.ComposeAppUtils.MovieScreen((kotlin.jvm.functions.Function1) this.primary, (CatalogViewModel) this.secondary, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                // Here primary must be a String and secondary an
                // androidx.compose.runtime.internal.ComposableLambda.
                com.app.mlounge.ui.screens.settings.SettingsUi.SettingsSection((String) this.primary, (androidx.compose.runtime.internal.ComposableLambda) this.secondary, composer9, changed9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                // Case 9 needs a Function2 and a Function0.
                com.app.mlounge.ui.screens.settings.SettingsUi.SettingsClickableRow((kotlin.jvm.functions.Function2) this.primary, (kotlin.jvm.functions.Function0) this.secondary, composer10, changed10);
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Default also needs a Function1 in primary, so an out-of-range variant built with
                // other operands fails on one of these casts.
                androidx.customview.widget.DetailScreens.TvShowsRoute((kotlin.jvm.functions.Function1) this.primary, (DiscoverViewModel) this.secondary, composer11, changed11);
                return Unit.INSTANCE;
        }
    }
}
