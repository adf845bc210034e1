/*
 * Lets a dialog text button be drawn again from stored values: the text, color and click action
 * captured once are handed unchanged, with a fresh Composer, to DialogTextButton on every invoke.
 */
package com.app.mlounge.ui.components;

/**
 * Replays a call to UiHelpers.DialogTextButton with the text, its color as a packed long, and the click action.
 */
public final class TextButtonContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;

    public TextButtonContent(String text, long color, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.text = text;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Uses the constant 7 for the flags instead of the 1 used by most sibling adapters.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        androidx.customview.widget.UiHelpers.DialogTextButton(this.text, this.color, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
