package com.app.mlounge;

import androidx.appcompat.widget.z;

import com.google.common.collect.e0;

public final class ViewModelKeyMap implements ComponentProvider, dagger.hilt.android.internal.lifecycle.a, dagger.hilt.android.internal.lifecycle.g, dagger.hilt.internal.a {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelKeyMap(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Keys of the view models that can be created through the injected factory.
    public final androidx.media3.datasource.p a() {
        // The expected size of 14 equals the number of keys added below. Change both together when
        // a view model is added or removed.
        com.google.common.collect.q.c(14, "expectedSize");
        z builder = new z(14, 12);
        Boolean bool = Boolean.TRUE;
        // Every entry maps a fully qualified class name in the ui.viewmodel package to TRUE.
        builder.p("com.app.mlounge.ui.viewmodel.g", bool);
        builder.p("com.app.mlounge.ui.viewmodel.o", bool);
        builder.p("com.app.mlounge.ui.viewmodel.t", bool);
        builder.p("com.app.mlounge.ui.viewmodel.A", bool);
        builder.p("com.app.mlounge.ui.viewmodel.D", bool);
        builder.p("com.app.mlounge.ui.viewmodel.I", bool);
        builder.p("com.app.mlounge.ui.viewmodel.P", bool);
        builder.p("com.app.mlounge.ui.viewmodel.S", bool);
        builder.p("com.app.mlounge.ui.viewmodel.b0", bool);
        builder.p("com.app.mlounge.ui.viewmodel.q0", bool);
        builder.p("com.app.mlounge.ui.viewmodel.H0", bool);
        builder.p("com.app.mlounge.ui.viewmodel.V0", bool);
        builder.p("com.app.mlounge.ui.viewmodel.f1", bool);
        builder.p("com.app.mlounge.ui.viewmodel.h1", bool);
        // The 14 keys match in count the 14 cases, 0 to 13, handled by SwitchingProvider.
        e0 viewModelKeys = builder.d();
        return new androidx.media3.datasource.p(viewModelKeys, 1);
    }
}
