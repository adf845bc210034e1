/*
 * Application-wide root of the dependency graph: it keeps the application context module and one
 * provider per shared service, database, DAO and repository, each made by
 * SingletonSwitchingProvider.provider from this component and an index. SwitchingProvider reads
 * these fields to build view models, so every field must be set before any view model is
 * requested. The library repository goes through a DelegateFactory whose target is bound partway
 * through the constructor. The component also hands out builders for activity-retained components.
 */
package com.app.mlounge;

public final class SingletonComponent implements ComponentMarker, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent self = this;
    /**
     * Source of the application Context, which SwitchingProvider reads when it builds
     * RomLibraryViewModel.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    public final dagger.internal.Provider okHttpClientProvider;
    public final dagger.internal.Provider databaseProvider;
    public final dagger.internal.Provider realDebridApiProvider;
    public final dagger.internal.Provider preferencesProvider;
    public final dagger.internal.Provider realDebridProvider;
    public final dagger.internal.Provider watchlistDaoProvider;
    public final dagger.internal.Provider premiumizeApiProvider;
    public final dagger.internal.Provider premiumizeProvider;
    public final dagger.internal.Provider historyDaoProvider;
    public final dagger.internal.Provider torBoxApiProvider;
    public final dagger.internal.Provider torBoxProvider;
    public final dagger.internal.Provider downloadDaoProvider;
    public final dagger.internal.Provider chqApiProvider;
    public final dagger.internal.Provider chqRepositoryProvider;
    public final dagger.internal.Provider dataStoreProvider;
    public final dagger.internal.Provider wyzieSubsApiProvider;
    public final dagger.internal.Provider traktApiProvider;
    public final dagger.internal.Provider traktProvider;
    /**
     * Created empty and bound further down the constructor; calling get on a DelegateFactory
     * before it is bound fails, so no provider may be resolved through it while construction is
     * still running.
     */
    public final dagger.internal.DelegateFactory libraryRepositoryDelegate;
    public final dagger.internal.Provider gsonProvider;
    public final dagger.internal.Provider tmdbApiProvider;
    public final dagger.internal.Provider tmdbRepositoryProvider;
    public final dagger.internal.Provider syncProvider;
    public final dagger.internal.Provider appPreferencesProvider;
    public final dagger.internal.Provider downloadManagerProvider;

    public SingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The index picks what each provider builds, not the field name or its position: this
        // first field gets index 3, while realDebridProvider, four lines later, gets index 0.
        // Changing an index rewires that dependency.
        this.okHttpClientProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 3);
        this.databaseProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 2);
        this.realDebridApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 1);
        this.preferencesProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 4);
        this.realDebridProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 0);
        this.watchlistDaoProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 7);
        this.premiumizeApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 6);
        this.premiumizeProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 5);
        this.historyDaoProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 10);
        this.torBoxApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 9);
        this.torBoxProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 8);
        this.downloadDaoProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 13);
        this.chqApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 12);
        this.chqRepositoryProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 11);
        this.dataStoreProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 15);
        this.wyzieSubsApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 19);
        this.traktApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 18);
        this.traktProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 17);
        this.libraryRepositoryDelegate = new dagger.internal.DelegateFactory();
        this.gsonProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 22);
        this.tmdbApiProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 21);
        this.tmdbRepositoryProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 20);
        this.syncProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 16);
        dagger.internal.DelegateFactory delegate = this.libraryRepositoryDelegate;
        dagger.internal.Provider delegateProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 14);
        // Binds the library repository placeholder to the index-14 provider; from here on
        // libraryRepositoryDelegate.get returns what that provider builds.
        // DelegateFactory.setDelegate throws if a delegate is already set, so this must run
        // exactly once per component.
        dagger.internal.DelegateFactory.setDelegate(delegate, delegateProvider);
        // These two are created after the delegate is bound; SwitchingProvider reads both through
        // their fields, so they only need to exist before the first view model is built.
        this.appPreferencesProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 23);
        this.downloadManagerProvider = androidx.compose.runtime.SingletonSwitchingProvider.provider(this, 24);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call passes this component to a new builder as the parent of what it builds.
        return new ComponentBuilders.ActivityRetained(this);
    }
}
