/*
 * Keeps the modifier and changed flags of one EmptyPlaceholder call, so Compose can run it again
 * with a new composer.
 */
package com.app.mlounge.ui;

/** Recomposes a composable that takes only a modifier; kind 1 is the empty placeholder. */
public final class ModifierRestartLambda implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int kind;

    public ModifierRestartLambda(androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        // The Integer argument is ignored; each run passes changed with its lowest bit set.
        androidx.datastore.core.ComposeAppUtils.EmptyPlaceholder(this.modifier, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
