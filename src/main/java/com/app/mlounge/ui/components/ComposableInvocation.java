/*
 * Wraps one PinDialog call as a Function2 so Compose can run it again with a new composer. Every
 * argument is captured at construction and reused unchanged on each call.
 */
package com.app.mlounge.ui.components;

public final class ComposableInvocation implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvocation(String label, String subtitle, boolean enabled,
            kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onClick,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming mask is unboxed and ignored. The flags come from the stored changed with
        // its lowest bit forced on before updateChangedFlags, so 0 becomes 1, 6 becomes 7 and 7
        // stays 7. defaultFlags is passed through as stored.
        androidx.datastore.core.ComposeAppUtils.PinDialog(this.label, this.subtitle, this.enabled, this.content, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
