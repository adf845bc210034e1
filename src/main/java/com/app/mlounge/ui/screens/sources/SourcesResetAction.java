/*
 * Runs one of two view-model actions chosen by variant. Variant 2 asks SourcesViewModel to refresh
 * its providers. Every other value, including 0, 1 and negatives, replaces the resolve-state value
 * with a newly constructed DebridUnrestrictState.
 */
package com.app.mlounge.ui.screens.sources;

import com.app.mlounge.ui.viewmodel.DebridUnrestrictState;
import com.app.mlounge.ui.viewmodel.SourcesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourcesResetAction implements Function0 {
    public final int variant;
    public final SourcesViewModel viewModel;

    public SourcesResetAction(SourcesViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        SourcesViewModel sourcesViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                // A fresh instance is set on each call rather than a shared one, so every reset
                // publishes a distinct object.
                sourcesViewModel._resolveStates.setValue(new DebridUnrestrictState());
                break;
            case 1:
                sourcesViewModel._resolveStates.setValue(new DebridUnrestrictState());
                break;
            case 2:
                sourcesViewModel.refreshProviders();
                break;
            default:
                sourcesViewModel._resolveStates.setValue(new DebridUnrestrictState());
                break;
        }
        return result;
    }
}
