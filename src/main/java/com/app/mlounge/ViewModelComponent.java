package com.app.mlounge;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds one SwitchingProvider for each view model index from 0 to 13. Field names do not tell what
 * each one builds, because the index alone decides: self builds AdultViewModel, and
 * providerListProvider builds WatchlistViewModel.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SavedStateHandle activityContext;
    public final SwitchingProvider self;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider downloadProvider;
    public final SwitchingProvider libraryProvider;
    public final SwitchingProvider detailProvider;
    public final SwitchingProvider catalogProvider;
    public final SwitchingProvider playerProvider;
    public final SwitchingProvider torrentProvider;
    public final SwitchingProvider historyProvider;
    public final SwitchingProvider searchProvider;
    public final SwitchingProvider accountProvider;
    public final SwitchingProvider integrationProvider;
    public final SwitchingProvider traktProvider;
    public final SwitchingProvider providerListProvider;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle g) {
        // Stored before the providers receive this. Case 11 reads it only when get() is called,
        // not during construction.
        this.activityContext = g;
        this.self = new SwitchingProvider(singletonComponent, this, 0);
        this.settingsProvider = new SwitchingProvider(singletonComponent, this, 1);
        this.downloadProvider = new SwitchingProvider(singletonComponent, this, 2);
        this.libraryProvider = new SwitchingProvider(singletonComponent, this, 3);
        this.detailProvider = new SwitchingProvider(singletonComponent, this, 4);
        this.catalogProvider = new SwitchingProvider(singletonComponent, this, 5);
        this.playerProvider = new SwitchingProvider(singletonComponent, this, 6);
        this.torrentProvider = new SwitchingProvider(singletonComponent, this, 7);
        this.historyProvider = new SwitchingProvider(singletonComponent, this, 8);
        this.searchProvider = new SwitchingProvider(singletonComponent, this, 9);
        this.accountProvider = new SwitchingProvider(singletonComponent, this, 10);
        this.integrationProvider = new SwitchingProvider(singletonComponent, this, 11);
        this.traktProvider = new SwitchingProvider(singletonComponent, this, 12);
        this.providerListProvider = new SwitchingProvider(singletonComponent, this, 13);
    }

    // The providers in index order, keyed by the same class names as ViewModelKeyMap.
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        SwitchingProvider[] providers = {self, settingsProvider, downloadProvider, libraryProvider, detailProvider, catalogProvider, playerProvider, torrentProvider, historyProvider, searchProvider, accountProvider, integrationProvider, traktProvider, providerListProvider};
        com.google.common.collect.ImmutableMap.Builder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(14);
        int i = 0;
        for (String key : ViewModelKeyMap.keyNames().keySet()) {
            builder.put(key, (javax.inject.Provider) providers[i++]);
        }
        return dagger.internal.LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return com.google.common.collect.ImmutableMap.of();
    }
}
