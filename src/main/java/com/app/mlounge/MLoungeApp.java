/*
 * Owns the singleton component through ApplicationComponentManager. Its supplier wraps this
 * application in an ApplicationContextModule, so bindings can reach the application context. Both
 * holder methods go through the same manager.
 */
package com.app.mlounge;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application. It owns the singleton component, built once from the application context, which
 * Hilt's activity and view-model managers reach through this holder.
 */
public class MLoungeApp extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationContextModule(this)));

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which builds the component on the first request and returns
        // that same one afterwards.
        return componentManager.generatedComponent();
    }
}
