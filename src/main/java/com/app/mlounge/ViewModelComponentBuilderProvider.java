/*
 * Supplies a new RetainedLifecycleImpl on each get; ActivityRetainedComponent wraps it in
 * DoubleCheck so only one is made.
 */
package com.app.mlounge;

public final class ViewModelComponentBuilderProvider implements dagger.internal.Provider {
    public ViewModelComponentBuilderProvider() {
    }

    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
