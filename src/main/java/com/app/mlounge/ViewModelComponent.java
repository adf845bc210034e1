/*
 * Component for one view model scope: it stores the SavedStateHandle it was created with and one
 * SwitchingProvider per index, each pointing back to this component. The map it returns lets a
 * view model class key resolve to the provider that builds it. Building that map depends on
 * ViewModelKeyMap listing its names in the same order as the indices. No assisted view models are
 * exposed.
 */
package com.app.mlounge;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds one SwitchingProvider for each view model index from 0 to 13. Field names tell what
 * each one builds, though the index alone decides: catalogViewModel2Provider builds AdultViewModel, and
 * watchlistViewModelProvider builds WatchlistViewModel.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Read only by the index-11 provider when it builds SourcesViewModel.
     */
    public final SavedStateHandle savedStateHandle;
    public final SwitchingProvider catalogViewModel2Provider;
    public final SwitchingProvider contentViewModelProvider;
    public final SwitchingProvider downloadsViewModelProvider;
    public final SwitchingProvider romLibraryViewModelProvider;
    public final SwitchingProvider historyViewModelProvider;
    public final SwitchingProvider channelsViewModelProvider;
    public final SwitchingProvider catalogViewModelProvider;
    public final SwitchingProvider tmdbViewModelProvider;
    public final SwitchingProvider searchViewModelProvider;
    public final SwitchingProvider authViewModelProvider;
    public final SwitchingProvider prefsViewModelProvider;
    public final SwitchingProvider sourcesViewModelProvider;
    public final SwitchingProvider discoverViewModelProvider;
    public final SwitchingProvider watchlistViewModelProvider;

    /**
     * Providers hold this instance rather than the handle itself, so they read savedStateHandle
     * when get runs, after all fields here are set.
     */
    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        this.catalogViewModel2Provider = new SwitchingProvider(singletonComponent, this, 0);
        this.contentViewModelProvider = new SwitchingProvider(singletonComponent, this, 1);
        this.downloadsViewModelProvider = new SwitchingProvider(singletonComponent, this, 2);
        this.romLibraryViewModelProvider = new SwitchingProvider(singletonComponent, this, 3);
        this.historyViewModelProvider = new SwitchingProvider(singletonComponent, this, 4);
        this.channelsViewModelProvider = new SwitchingProvider(singletonComponent, this, 5);
        this.catalogViewModelProvider = new SwitchingProvider(singletonComponent, this, 6);
        this.tmdbViewModelProvider = new SwitchingProvider(singletonComponent, this, 7);
        this.searchViewModelProvider = new SwitchingProvider(singletonComponent, this, 8);
        this.authViewModelProvider = new SwitchingProvider(singletonComponent, this, 9);
        this.prefsViewModelProvider = new SwitchingProvider(singletonComponent, this, 10);
        this.sourcesViewModelProvider = new SwitchingProvider(singletonComponent, this, 11);
        this.discoverViewModelProvider = new SwitchingProvider(singletonComponent, this, 12);
        this.watchlistViewModelProvider = new SwitchingProvider(singletonComponent, this, 13);
    }

    // The providers in index order, keyed by the same class names as ViewModelKeyMap.
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A provider's position in this array is its index: providers[0] is index 0, and so on up
        // to providers[13].
        SwitchingProvider[] providers = {catalogViewModel2Provider, contentViewModelProvider, downloadsViewModelProvider, romLibraryViewModelProvider, historyViewModelProvider, channelsViewModelProvider, catalogViewModelProvider, tmdbViewModelProvider, searchViewModelProvider, authViewModelProvider, prefsViewModelProvider, sourcesViewModelProvider, discoverViewModelProvider, watchlistViewModelProvider};
        com.google.common.collect.ImmutableMap.Builder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(14);
        int i = 0;
        // Pairs keys and providers by position, which relies on ImmutableMap keeping insertion
        // order: the first key, the AdultViewModel name, gets providers[0]. More than 14 keys
        // would run past the end of the array, and fewer would leave the last providers out of the
        // map.
        for (String key : ViewModelKeyMap.keyNames().keySet()) {
            // The raw cast lets a SwitchingProvider, whose get returns Object, stand in for a
            // Provider of ViewModel.
            builder.put(key, (javax.inject.Provider) providers[i++]);
        }
        // buildOrThrow throws on a repeated key; LazyClassKeyMap lets callers look up the
        // string-keyed entries by Class.
        return dagger.internal.LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty: every view model here is created through getHiltViewModelMap, and none through an
        // assisted factory.
        return com.google.common.collect.ImmutableMap.of();
    }
}
