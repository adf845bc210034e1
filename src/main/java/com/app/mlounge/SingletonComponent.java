package com.app.mlounge;

/**
 * Holds one provider per binding. Each provider gets this component and a distinct index from 0 to
 * 24, and the index selects the binding, so reusing an index would give two fields the same
 * binding.
 */
public final class SingletonComponent implements ComponentMarker, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent self = this;
    public final io.hopmonsdk.data.a dataSource;
    public final dagger.internal.Provider contextViewModelProvider;
    public final dagger.internal.Provider downloadViewModelProvider;
    public final dagger.internal.Provider libraryViewModelProvider;
    public final dagger.internal.Provider preferencesProvider;
    public final dagger.internal.Provider realDebridProvider;
    public final dagger.internal.Provider repositoryViewModelProvider;
    public final dagger.internal.Provider torrentViewModelProvider;
    public final dagger.internal.Provider premiumizeProvider;
    public final dagger.internal.Provider accountViewModelProvider;
    public final dagger.internal.Provider integrationViewModelProvider;
    public final dagger.internal.Provider torBoxProvider;
    public final dagger.internal.Provider searchViewModelProvider;
    public final dagger.internal.Provider historyViewModelProvider;
    public final dagger.internal.Provider mainRepositoryProvider;
    public final dagger.internal.Provider sourceProvider;
    public final dagger.internal.Provider cacheProvider;
    public final dagger.internal.Provider clientProvider;
    public final dagger.internal.Provider traktProvider;
    public final dagger.internal.DelegateFactory repositoryDelegate;
    public final dagger.internal.Provider scraperProvider;
    public final dagger.internal.Provider parserProvider;
    public final dagger.internal.Provider catalogRepositoryProvider;
    public final dagger.internal.Provider syncProvider;
    public final dagger.internal.Provider appPreferencesProvider;
    public final dagger.internal.Provider downloadManagerProvider;

    public SingletonComponent(io.hopmonsdk.data.a dataSource) {
        // Stored before any provider is built. SwitchingProvider reads its context field when
        // building the view model at index 3.
        this.dataSource = dataSource;
        this.contextViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 3);
        this.downloadViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 2);
        this.libraryViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 1);
        this.preferencesProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 4);
        this.realDebridProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 0);
        this.repositoryViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 7);
        this.torrentViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 6);
        this.premiumizeProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 5);
        this.accountViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 10);
        this.integrationViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 9);
        this.torBoxProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 8);
        this.searchViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 13);
        this.historyViewModelProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 12);
        this.mainRepositoryProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 11);
        this.sourceProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 15);
        this.cacheProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 19);
        this.clientProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 18);
        this.traktProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 17);
        // Created empty, so the providers built next can hold a reference to it before its target
        // exists.
        this.repositoryDelegate = new dagger.internal.DelegateFactory();
        this.scraperProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 22);
        this.parserProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 21);
        this.catalogRepositoryProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 20);
        this.syncProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 16);
        dagger.internal.DelegateFactory delegate = this.repositoryDelegate;
        dagger.internal.Provider delegateProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 14);
        // The delegate may be assigned only once, and a second assignment throws
        // IllegalStateException. Once this constructor returns, its target is always set.
        dagger.internal.DelegateFactory.setDelegate(delegate, delegateProvider);
        this.appPreferencesProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 23);
        this.downloadManagerProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 24);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentBuilders.ActivityRetained(this);
    }
}
