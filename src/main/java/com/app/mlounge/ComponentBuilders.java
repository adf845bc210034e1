/*
 * Each builder keeps the parent components it was given and passes them into the component it
 * builds, so a child can reach its ancestors' bindings. Setters for the saved-state holder, the
 * activity and the view-model lifecycle return the builder without keeping their argument. Only
 * the view-model builder stores what it is given, its SavedStateHandle. Every build creates a new
 * component; none is cached here.
 */
package com.app.mlounge;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The builders that Hilt's managers ask the components for: the singleton component builds the
 * retained component, the retained component builds the activity component (ViewModelKeyMap), and
 * that one builds a ViewModelComponent for each view model the factory creates.
 */
final class ComponentBuilders {
    /**
     * Private because the class only groups the three builders and is never instantiated.
     */
    private ComponentBuilders() {
    }

    static final class ActivityRetained implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final SingletonComponent singletonComponent;

        ActivityRetained(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetained savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(singletonComponent);
        }
    }

    static final class Activity implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final ActivityRetainedComponent activityRetainedComponent;

        Activity(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Activity activity(android.app.Activity activity) {
            return this;
        }

        @Override
        public ViewModelKeyMap build() {
            return new ViewModelKeyMap(singletonComponent, activityRetainedComponent);
        }
    }

    static final class ViewModel implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final ActivityRetainedComponent activityRetainedComponent;
        /**
         * Null until savedStateHandle is called. build passes whatever is held, so the handle must
         * be set before build for the view model to receive one.
         */
        private SavedStateHandle savedStateHandle;

        ViewModel(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModel savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModel viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each call makes a separate component, so every view model gets its own, carrying its
            // own handle.
            return new ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
        }
    }
}
