/*
 * Links the singleton component to per-activity components: it keeps its parent, hands out
 * activity component builders, and supplies one retained lifecycle object that is created lazily.
 */
package com.app.mlounge;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ActivityRetainedComponent self = this;
    public final SingletonComponent singletonComponent;
    public final dagger.internal.Provider builderProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck creates the lifecycle object on the first getActivityRetainedLifecycle call
        // and reuses it for the life of this component.
        this.builderProvider = dagger.internal.DoubleCheck.provider(new ViewModelComponentBuilderProvider());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder that carries both the singleton parent and this
        // component.
        return new ComponentBuilders.Activity(singletonComponent, this);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) builderProvider.get();
    }
}
