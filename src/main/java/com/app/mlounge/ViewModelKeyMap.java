/*
 * Activity-level component that tells the view model factory which view model classes it can build
 * and how to get a ViewModelComponent builder. It keeps the singleton and activity-retained
 * components and passes both to each builder it creates. Its ordered key list is also what
 * ViewModelComponent uses to line up its providers, so the two lists must stay in step.
 */
package com.app.mlounge;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class ViewModelKeyMap implements ComponentProvider, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelKeyMap(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Keys of the view models that can be created through the injected factory.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Rebuilds the name map on each call and wraps it so that lookups go by Class.
        return dagger.internal.LazyClassKeyMap.of(keyNames());
    }

    // The key names in SwitchingProvider's index order; ViewModelComponent keys its providers by them.
    static ImmutableMap<String, Boolean> keyNames() {
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(14);
        // Only the keys matter; every value is TRUE.
        Boolean bool = Boolean.TRUE;
        // Insertion order is the index order: this first entry pairs with SwitchingProvider index
        // 0, and the last, WatchlistViewModel, pairs with index 13. Reordering these lines without
        // changing the indices would give a class the wrong provider.
        builder.put("com.app.mlounge.ui.viewmodel.AdultViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.ContentViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.DownloadsViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.RomLibraryViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.HistoryViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.ChannelsViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.CatalogViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.TmdbViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.SearchViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.AuthViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.PrefsViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.SourcesViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.DiscoverViewModel", bool);
        builder.put("com.app.mlounge.ui.viewmodel.WatchlistViewModel", bool);
        // Throws IllegalArgumentException if a name is listed twice.
        ImmutableMap<String, Boolean> viewModelKeys = builder.buildOrThrow();
        return viewModelKeys;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on every call.
        return new ComponentBuilders.ViewModel(singletonComponent, activityRetainedComponent);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds the key map and a component builder anew each time and hands both to the internal
        // factory factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
