/*
 * Renders one of three service-screen items from stored arguments whenever Compose invokes it:
 * variant 0 draws a toggle row, variant 1 a sign-in button, and any other value a stream card. The
 * fields are set once in the constructor and read on each call, so one instance can be invoked
 * repeatedly with the same inputs.
 */
package com.app.mlounge.ui.screens.services;

import androidx.compose.runtime.Composer;

import com.app.mlounge.data.remote.model.ChqStream;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on variant. The constructor accepts any Function, so labelOrStream and callback must match
 * that variant's casts, or invocation throws ClassCastException.
 */
public final class ServiceLambda implements Function2 {
    public final int variant;
    /**
     * Holds a String label for variants 0 and 1 and a ChqStream for every other variant.
     */
    public final Object labelOrStream;
    public final boolean enabled;
    /**
     * A Function1 for variant 0 and a Function0 for every other variant.
     */
    public final Function callback;

    public ServiceLambda(Object labelOrStream, boolean enabled, Function callback, int flags, int variant) {
        this.variant = variant;
        this.labelOrStream = labelOrStream;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                com.google.android.material.sidesheet.SideSheetComposables.ServiceToggleRow((String) this.labelOrStream, this.enabled,
                        (kotlin.jvm.functions.Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                com.google.android.material.sidesheet.SideSheetComposables.SignInButton((String) this.labelOrStream, this.enabled,
                        (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 or 1 lands here; for example, variant 5 is drawn as a
            // stream card.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses a different fixed constant from the two String-label branches.
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.customview.poolingcontainer.ComposeHelpers.StreamCard((ChqStream) this.labelOrStream, this.enabled,
                        (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
