package com.app.mlounge.ui.components;

/**
 * Replays one call to ScreenHelpers.FocusableTitleCard with the arguments captured at construction. The second invoke argument
 * is read as a Number but otherwise ignored.
 */
public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int defaults;
    public final int changed;
    public final String title;
    public final String imageUrl;
    public final Double rating;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    public ContentWrapper(String title, String imageUrl, Double rating, String subtitle, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        super();
        this.title = title;
        this.imageUrl = imageUrl;
        this.rating = rating;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        String title = this.title;
        String imageUrl = this.imageUrl;
        Double rating = this.rating;
        String subtitle = this.subtitle;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
        // Bit 0 is always set on the stored flags before they go through updateChangedFlags, whatever value was
        // captured. For example, 6 becomes 7.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The argument order must match FocusableTitleCard's parameter list. defaults is passed on unchanged,
        // unlike changed.
        androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, imageUrl, rating, subtitle, onClick, onLongClick, modifier, composer, changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
