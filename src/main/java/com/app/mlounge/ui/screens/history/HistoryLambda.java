/*
 * Packs the arguments of three composable screens into one two-argument function object whose kind
 * picks the target: 0 calls HistoryContent, 1 calls PlayerScreens.TrackSelectionDialog, and any
 * other value calls WatchlistScreen. The fields are typed loosely so that the same slots can carry
 * different values for each kind, and each branch casts them back to what its target expects. The
 * first constructor takes kind as an argument, while the second sets it to 1. A value that does
 * not match its kind throws ClassCastException when invoke runs, not at construction.
 */
package com.app.mlounge.ui.screens.history;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import com.app.mlounge.ui.screens.player.PlayerScreens;
import com.app.mlounge.ui.screens.player.SubtitleItem;
import com.app.mlounge.ui.viewmodel.HistoryViewModel;
import com.app.mlounge.ui.viewmodel.WatchlistViewModel;

import java.util.List;

import kotlin.Unit;

public final class HistoryLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * This slot holds a Function1 for kind 0 and the default branch but a List for kind 1; target
     * likewise holds either a Function1 or a SubtitleItem.
     */
    public final Object items;
    public final boolean isLoading;
    public final Object target;
    public final kotlin.Function onPrimary;
    public final kotlin.Function onSecondary;
    public final Object viewModel;
    public final int kind;

    /**
     * Used for kind 0 and the default branch. With kind 1, invoke casts items to List, which fails
     * unless that object is also a List. Parameter changed is ignored. onSecondary precedes onPrimary
     * here, matching the order in which both are passed on below.
     */
    public HistoryLambda(kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 items, kotlin.jvm.functions.Function1 target, kotlin.Function onSecondary, kotlin.jvm.functions.Function1 onPrimary, boolean isLoading, ViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.items = items;
        this.target = target;
        this.onSecondary = onSecondary;
        this.onPrimary = onPrimary;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer historyComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 and the default branch pass updateChangedFlags(1), while kind 1 passes
                // updateChangedFlags(1572865). Every branch discards changedArg's value after a
                // cast that throws if it is null or not an Integer.
                int historyFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 historyItemClick = this.onItemClick;
                kotlin.jvm.functions.Function1 historyItems = (kotlin.jvm.functions.Function1) this.items;
                kotlin.jvm.functions.Function1 historyTarget = (kotlin.jvm.functions.Function1) this.target;
                // Kind 0 needs onSecondary to be a kotlin.jvm.functions.Function3 and viewModel a
                // HistoryViewModel. The default branch needs a Function2 and a WatchlistViewModel
                // instead.
                kotlin.jvm.functions.Function3 historySecondary = (kotlin.jvm.functions.Function3) this.onSecondary;
                kotlin.jvm.functions.Function1 historyPrimary = (kotlin.jvm.functions.Function1) this.onPrimary;
                boolean historyLoading = this.isLoading;
                // This throws ClassCastException if a WatchlistViewModel or any other ViewModel
                // was stored with kind 0.
                HistoryViewModel historyViewModel = (HistoryViewModel) this.viewModel;
                // HistoryContent receives the slots in the order onItemClick, items, target,
                // onSecondary, onPrimary, the same order the first constructor takes them.
                androidx.customview.poolingcontainer.ComposeHelpers.HistoryContent(historyItemClick, historyItems, historyTarget, historySecondary, historyPrimary, historyLoading, historyViewModel, historyComposer, historyFlags);
                return Unit.INSTANCE;
            case 1:
                Composer trackComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int trackFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
                // items and target must come from the second constructor, which stores a List and
                // a SubtitleItem in these slots.
                List trackItems = (List) this.items;
                boolean trackLoading = this.isLoading;
                SubtitleItem subtitleItem = (SubtitleItem) this.target;
                kotlin.jvm.functions.Function1 trackItemClick = this.onItemClick;
                kotlin.jvm.functions.Function0 trackSecondary = (kotlin.jvm.functions.Function0) this.onSecondary;
                kotlin.jvm.functions.Function0 trackExtra = (kotlin.jvm.functions.Function0) this.viewModel;
                // Here onPrimary goes before onSecondary, unlike in the other branches, and the
                // callback stored in viewModel comes last among the callbacks.
                PlayerScreens.TrackSelectionDialog(trackItems, trackLoading, subtitleItem, trackItemClick, (kotlin.jvm.functions.Function0) this.onPrimary, trackSecondary, trackExtra, trackComposer, trackFlags);
                return Unit.INSTANCE;
            default:
                Composer watchlistComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int watchlistFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 watchlistItemClick = this.onItemClick;
                kotlin.jvm.functions.Function1 watchlistItems = (kotlin.jvm.functions.Function1) this.items;
                kotlin.jvm.functions.Function1 watchlistTarget = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.functions.Function2 watchlistSecondary = (kotlin.jvm.functions.Function2) this.onSecondary;
                kotlin.jvm.functions.Function1 watchlistPrimary = (kotlin.jvm.functions.Function1) this.onPrimary;
                boolean watchlistLoading = this.isLoading;
                WatchlistViewModel watchlistViewModel = (WatchlistViewModel) this.viewModel;
                // WatchlistScreen gets the same argument layout as HistoryContent, so kind 0 and
                // the default branch differ only in the target screen and in the types of
                // onSecondary and viewModel.
                androidx.datastore.core.ComposeAppUtils.WatchlistScreen(watchlistItemClick, watchlistItems, watchlistTarget, watchlistSecondary, watchlistPrimary, watchlistLoading, watchlistViewModel, watchlistComposer, watchlistFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 1. The extra callback is stored in the viewModel field, which case 1
     * reads back as trackExtra. Parameter changed is ignored.
     */
    public HistoryLambda(List items, boolean isLoading, SubtitleItem subtitleItem, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 extra, int changed) {
        // Fixing kind at 1 here keeps the List and SubtitleItem away from the Function1 casts made
        // by kind 0 and the default branch.
        this.kind = 1;
        this.items = items;
        this.isLoading = isLoading;
        this.target = subtitleItem;
        this.onItemClick = onItemClick;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.viewModel = extra;
    }
}
