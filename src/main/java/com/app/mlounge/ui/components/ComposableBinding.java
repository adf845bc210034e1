/*
 * Packs one Compose call into a Function2 that Compose can invoke with a composer and a changed
 * mask. A constructor stores an int id, a callback and two untyped argument slots. invoke switches
 * on that id, casts the slots to the types the chosen composable needs, and calls it with fixed
 * flags. Because the slots are untyped, an argument order that does not match the branch shows up
 * only as a ClassCastException when the lambda runs.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.data.remote.model.TmdbEpisode;
import com.app.mlounge.ui.viewmodel.AuthState;
import com.app.mlounge.ui.viewmodel.PremiumizeState;
import com.app.mlounge.ui.viewmodel.SourcesViewModel;

import java.util.List;

public final class ComposableBinding implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector for invoke. Values 0 to 8 each name a specific composable, while 9 and any
     * other value fall to the default branch, which draws an episode row.
     */
    public final int id;
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * The two slots change type from branch to branch, for example a Modifier in case 0 but a
     * Function1 in cases 2, 3 and 7, so they are only ever read through casts.
     */
    public final Object data;
    public final Object data2;

    /**
     * Fixes id to 9, which no case matches, so invoke takes the default branch and passes episode
     * and subtitle to EpisodeRow. The changed argument is accepted but not stored, as in every
     * constructor here.
     */
    public ComposableBinding(TmdbEpisode episode, String subtitle, kotlin.jvm.functions.Function0 callback, int changed) {
        this.id = 9;
        this.data = episode;
        this.data2 = subtitle;
        this.callback = callback;
    }

    /**
     * Takes the slots in the order data2, data, callback. The three five-argument constructors
     * differ only in parameter order and each assigns by name, so the caller's argument order
     * decides which value lands in which slot.
     */
    public ComposableBinding(Object data2, Object data, kotlin.jvm.functions.Function0 callback, int changed,
            int id) {
        this.id = id;
        this.data2 = data2;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Order here is data2, callback, data.
     */
    public ComposableBinding(Object data2, kotlin.jvm.functions.Function0 callback, Object data, int changed,
            int id) {
        this.id = id;
        this.data2 = data2;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Order here is callback, data2, data.
     */
    public ComposableBinding(kotlin.jvm.functions.Function0 callback, Object data2, Object data, int changed,
            int id) {
        this.id = id;
        this.callback = callback;
        this.data2 = data2;
        this.data = data;
    }

    // Renders the composable selected by id with the stored arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Every branch unboxes the second argument and then discards it, so the incoming mask has
        // no effect on the call. A value that is not a Number still throws ClassCastException
        // before anything is drawn.
        switch (this.id) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                // Each branch gets its flags from a fixed constant passed to updateChangedFlags.
                // This branch uses 1, as do cases 2, 3, 4, 7, 8 and the default, while cases 1 and
                // 6 use 385 and case 5 uses 433.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 0 reads data2 as a String and data as a Modifier. A null slot passes the
                // cast and reaches ErrorMessage as null.
                androidx.datastore.core.ComposeAppUtils.ErrorMessage((String) this.data2, this.callback, (androidx.compose.ui.Modifier) this.data,
                        composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                // Here the Modifier sits in data2 rather than in data as in case 0, and data holds
                // the content lambda.
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.data;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.data2;
                com.app.mlounge.ui.screens.player.PlayerScreens.PlayerIconButton(this.callback, modifier, content, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Cases 2 and 3 share one layout: data2 is the panel state, data the selection
                // handler and callback the third argument. They differ only in the state type and
                // the panel drawn.
                kotlin.jvm.functions.Function1 onServiceSelected = (kotlin.jvm.functions.Function1) this.data;
                kotlin.jvm.functions.Function0 callback = this.callback;
                com.google.android.material.sidesheet.SideSheetComposables.TorBoxPanel(
                        (AuthState) this.data2, onServiceSelected, callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 onServiceSelected = (kotlin.jvm.functions.Function1) this.data;
                kotlin.jvm.functions.Function0 callback = this.callback;
                com.google.android.material.sidesheet.SideSheetComposables.PremiumizePanel(
                        (PremiumizeState) this.data2, onServiceSelected, callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Both slots are Strings here, so swapping them at construction would not fail a
                // cast but would show the two texts in each other's place.
                String subtitle = (String) this.data;
                kotlin.jvm.functions.Function0 callback = this.callback;
                com.google.android.material.sidesheet.SideSheetComposables.DeviceCodeCard(
                        (String) this.data2, subtitle, callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);
                kotlin.jvm.functions.Function0 callback = this.callback;
                // Case 5 passes callback before the cancel handler taken from data, and data2 must
                // hold a Function2.
                kotlin.jvm.functions.Function0 onCancel = (kotlin.jvm.functions.Function0) this.data;
                com.app.mlounge.ui.screens.settings.SettingsUi.OptionDialog(
                        (kotlin.jvm.functions.Function2) this.data2,
                        callback, onCancel, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) this.data;
                kotlin.jvm.functions.Function0 callback = this.callback;
                com.app.mlounge.ui.screens.settings.SettingsUi.TextOptionDialog(
                        (String) this.data2, onValueChange, callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 onServiceSelected = (kotlin.jvm.functions.Function1) this.data;
                kotlin.jvm.functions.Function0 callback = this.callback;
                androidx.customview.poolingcontainer.ComposeHelpers.DebridOptionsDialog(
                        (List) this.data2,
                        onServiceSelected, callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 8 needs a Function7 in data2 and a SourcesViewModel in data, and passes
                // callback first to SourcesScreen.
                kotlin.jvm.functions.Function7 content = (kotlin.jvm.functions.Function7) this.data2;
                SourcesViewModel viewModel = (SourcesViewModel) this.data;
                androidx.customview.poolingcontainer.ComposeHelpers.SourcesScreen(this.callback, content, viewModel, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            // Reached by id 9 and by any id outside 0 to 8. It reads data as a TmdbEpisode and
            // data2 as a String.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.customview.widget.UiHelpers.EpisodeRow((TmdbEpisode) this.data, (String) this.data2, this.callback, composer, changed);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            }
        }
    }
}
