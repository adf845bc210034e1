package com.app.mlounge.ui.components;

/**
 * Stores every argument at construction and replays them into one composable call. The changed
 * value supplied at invoke time is ignored.
 */
public final class ComposableInvocation implements kotlin.jvm.functions.e {
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.e content;
    public final kotlin.jvm.functions.a onClick;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvocation(String label, String subtitle, boolean enabled,
            kotlin.jvm.functions.e content, kotlin.jvm.functions.a onClick,
            int changed, int defaultFlags) {
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.q composer = (androidx.compose.runtime.q) composerObj;
        ((Number) changedObj).intValue();
        // Sets the low bit of the stored changed flags before passing them on. For example, 6
        // becomes 7 and 7 stays 7.
        androidx.datastore.core.h.f(this.label, this.subtitle, this.enabled, this.content, this.onClick, composer, androidx.compose.runtime.d.S(this.changed | 1), this.defaultFlags);
        return kotlin.p.a;
    }
}
