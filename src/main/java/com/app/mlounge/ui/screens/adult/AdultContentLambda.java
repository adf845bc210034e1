package com.app.mlounge.ui.screens.adult;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Holds the arguments for one of two calls chosen by $variant. Field types are checked only by the
 * casts inside invoke, so a mismatch fails when invoke runs, not at construction.
 */
public final class AdultContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda forwards to.
    public final int $variant;
    public final Object $item;
    public final kotlin.Function $title;
    public final kotlin.jvm.functions.Function0 $query;
    public final kotlin.Function $refreshing;
    public final Object $viewModel;

    public AdultContentLambda(Object item, kotlin.jvm.functions.Function0 query, kotlin.Function title, kotlin.Function refreshing, Object viewModel, int i, int variant) {
        this.$variant = variant;
        this.$item = item;
        this.$query = query;
        this.$title = title;
        this.$refreshing = refreshing;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 run the same call. Any other value, including a negative one, takes the
        // default branch, which expects a DownloadEntity in $item.
        switch (this.$variant) {
            case 0:
                // The second argument must be an Integer or the unboxing cast throws. Its value is
                // otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.$item;
                // Here $title and $refreshing must hold kotlin.jvm.functions.Function3 values, and
                // $viewModel a CatalogViewModel2.
                androidx.customview.poolingcontainer.ComposeHelpers.AdultVideoDetail(str, this.$query, (kotlin.jvm.functions.Function3) this.$title, (kotlin.jvm.functions.Function3) this.$refreshing, (com.app.mlounge.ui.viewmodel.CatalogViewModel2) this.$viewModel, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str2 = (String) this.$item;
                androidx.customview.poolingcontainer.ComposeHelpers.AdultVideoDetail(str2, this.$query, (kotlin.jvm.functions.Function3) this.$title, (kotlin.jvm.functions.Function3) this.$refreshing, (com.app.mlounge.ui.viewmodel.CatalogViewModel2) this.$viewModel, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // In this branch $title, $refreshing and $viewModel must all hold
                // kotlin.jvm.functions.Function0 values.
                androidx.datastore.preferences.core.ScreenHelpers.DownloadItem(
                        (com.app.mlounge.data.local.entity.DownloadEntity) this.$item,
                        this.$query,
                        (kotlin.jvm.functions.Function0) this.$title,
                        (kotlin.jvm.functions.Function0) this.$refreshing,
                        (kotlin.jvm.functions.Function0) this.$viewModel,
                        composer3,
                        changed3);
                return Unit.INSTANCE;
        }
    }
}
