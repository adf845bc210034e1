/*
 * Wraps an upstream flow so that each collection runs through a DelegatingCollector bound to a
 * view model. classId picks which view model type the collector is given and which number (5 or 7)
 * it is built with. collect forwards the upstream collection with the same continuation and
 * returns either the suspension marker or Unit.
 */
package com.app.mlounge.ui.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

final public class DelegatingFlow implements Flow {
    public final int classId;
    public final Flow upstream;
    public final androidx.lifecycle.ViewModel viewModel;

    /**
     * classId is stored as given and checked on every collect call, so the view model passed here
     * must match the type that the id selects.
     */
    public DelegatingFlow(Flow flow, androidx.lifecycle.ViewModel viewModel, int classId) {
        this.classId = classId;
        this.upstream = flow;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // 0 selects PrefsViewModel; any other id falls to DiscoverViewModel, so a mismatched
        // view model fails the cast.
        switch (this.classId) {
            case 0: {
                androidx.compose.foundation.interaction.DelegatingCollector preferencesCollector = new androidx.compose.foundation.interaction.DelegatingCollector(5, flowCollector, (PrefsViewModel) this.viewModel);
                Object result = this.upstream.collect(preferencesCollector, continuation);
                // A finished collection yields Unit; COROUTINE_SUSPENDED must be returned as is so
                // the calling coroutine is resumed later instead of treated as done.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                androidx.compose.foundation.interaction.DelegatingCollector stateCollector = new androidx.compose.foundation.interaction.DelegatingCollector(7, flowCollector, (DiscoverViewModel) this.viewModel);
                Object result = this.upstream.collect(stateCollector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
