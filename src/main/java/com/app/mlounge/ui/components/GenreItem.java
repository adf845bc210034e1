/*
 * Keeps a frozen snapshot of one genre filter's arguments and forwards that snapshot to
 * MovieFilters whenever invoke is given a Composer. Every rerun therefore shows the values
 * captured at construction, and new values need a new instance.
 */
package com.app.mlounge.ui.components;

import com.app.mlounge.data.remote.model.TmdbGenre;

import java.util.List;

/**
 * Replays one call to CatalogScreens.MovieFilters with the genre list, the current genre, label, count, selection
 * state, the four callbacks, the enabled flag and the modifier.
 */
public final class GenreItem implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List genres;
    public final TmdbGenre genre;
    public final String label;
    /**
     * A boxed Integer, so unlike an int it can hold null.
     */
    public final Integer count;
    /**
     * selected and enabled are both plain booleans, in the fifth and tenth positions; swapping
     * them still compiles.
     */
    public final boolean selected;
    /**
     * The four callbacks share the raw Function1 type, so passing them in the wrong order also
     * compiles; their constructor order matches the MovieFilters call.
     */
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final boolean enabled;

    public GenreItem(List genres, TmdbGenre genre, String label, Integer count, boolean selected, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onEdit, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onLongPress, boolean enabled, androidx.compose.ui.Modifier modifier, int changed) {
        this.genres = genres;
        this.genre = genre;
        this.label = label;
        this.count = count;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onLongPress = onLongPress;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are built from the constant 1 on every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.datastore.preferences.protobuf.CatalogScreens.MovieFilters(this.genres, this.genre, this.label, this.count, this.selected, this.onSelect, this.onEdit, this.onDelete, this.onLongPress, this.enabled, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
