package com.app.mlounge;

public final class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.a, dagger.hilt.android.internal.managers.e, dagger.hilt.internal.a {
    /**
     * self always refers to this instance, since it is set during field initialisation.
     */
    public final ActivityRetainedComponent self = this;
    public final SingletonComponent singletonComponent;
    public final dagger.internal.c builderProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The builder provider is wrapped once per component instance and is never reassigned.
        this.builderProvider = dagger.internal.b.a(new ViewModelComponentBuilderProvider());
    }
}
