/*
 * Packs the arguments of one composable call into a two-argument function so a Composer can run it
 * again. Variants 0 to 3 call AnimeDetailRoute, and the default branch, which the first
 * constructor selects, calls AsyncImageOf. Fields are typed as Object so that both constructors
 * can put different types in the same slots, and invoke casts them back for each branch. The
 * Composer's own changed argument is unboxed but ignored, and each branch rebuilds its flags from
 * the stored changed value.
 */
package com.app.mlounge.ui.screens.anime;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;

import com.app.mlounge.ui.viewmodel.ContentViewModel;

import kotlin.Unit;

public final class AnimeScreenLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Holds an AsyncImageState for the image variant and a Function0 for the detail variants.
     */
    public final Object source;

    // Selects which composable this lambda forwards to; 4 is the image variant.
    public final int variant;

    public final String label;

    /**
     * Holds a Modifier for the image variant and otherwise a Function3 that is passed to
     * AnimeDetailRoute.
     */
    public final Object decoration;

    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Holds an Alignment for the image variant and a Function3 for the detail variants.
     */
    public final Object placement;

    /**
     * Holds a ContentScale for the image variant or the ContentViewModel for the detail variants.
     */
    public final Object extra;

    /**
     * The changed bits of the original call; invoke sets bit 0 before passing them on.
     */
    public final int changed;

    /**
     * Bit mask of defaulted parameters that is forwarded to the target composable.
     */
    public final int defaults;

    /**
     * Image constructor: it fixes variant at 4, so invoke takes only the default branch for
     * objects built here.
     */
    public AnimeScreenLambda(coil3.compose.internal.AsyncImageState source, String label, Modifier decoration, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Alignment placement, ContentScale extra, int changed, int defaults) {
        this.variant = 4;
        this.source = source;
        this.label = label;
        this.decoration = decoration;
        this.callback = callback;
        this.placement = placement;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 to 3 are identical, so the variant matters only in choosing the detail call or
        // the image call.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags is applied. For example, changed 6
                // becomes 7, and changed 7 stays 7.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.customview.widget.DetailScreens.AnimeDetailRoute(this.label, (kotlin.jvm.functions.Function0) this.source, this.callback, (kotlin.jvm.functions.Function3) this.decoration, (kotlin.jvm.functions.Function3) this.placement, (ContentViewModel) this.extra, composer, flags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.customview.widget.DetailScreens.AnimeDetailRoute(this.label, (kotlin.jvm.functions.Function0) this.source, this.callback, (kotlin.jvm.functions.Function3) this.decoration, (kotlin.jvm.functions.Function3) this.placement, (ContentViewModel) this.extra, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.customview.widget.DetailScreens.AnimeDetailRoute(this.label, (kotlin.jvm.functions.Function0) this.source, this.callback, (kotlin.jvm.functions.Function3) this.decoration, (kotlin.jvm.functions.Function3) this.placement, (ContentViewModel) this.extra, composer3, flags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.customview.widget.DetailScreens.AnimeDetailRoute(this.label, (kotlin.jvm.functions.Function0) this.source, this.callback, (kotlin.jvm.functions.Function3) this.decoration, (kotlin.jvm.functions.Function3) this.placement, (ContentViewModel) this.extra, composer4, flags4, this.defaults);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only this branch also passes defaults through updateChangedFlags. Cases 0 to 3 hand defaults on
                // unchanged.
                int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                // These casts succeed only because the image constructor filled the same slots
                // with exactly these types.
                coil3.compose.internal.AsyncImageState model = (coil3.compose.internal.AsyncImageState) this.source;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.placement;
                ContentScale contentScale = (ContentScale) this.extra;
                androidx.datastore.preferences.protobuf.CatalogScreens.AsyncImageOf(model, this.label, (Modifier) this.decoration, this.callback, alignment, contentScale, composer5, flags5, defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Detail constructor: the caller chooses the variant, and any value outside 0 to 3 sends these
     * Function values into the image branch, where its casts throw ClassCastException.
     */
    public AnimeScreenLambda(String label, kotlin.jvm.functions.Function0 source, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function3 decoration, kotlin.jvm.functions.Function3 placement, ContentViewModel extra, int changed, int defaults, int variant) {
        this.variant = variant;
        this.label = label;
        this.source = source;
        this.callback = callback;
        this.decoration = decoration;
        this.placement = placement;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }
}
