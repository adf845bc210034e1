/*
 * Builds view models on demand. Each instance is fixed to one index from 0 to 13, and get switches
 * on that index to construct a new view model from dependencies taken from the singleton
 * component's providers at call time. ViewModelComponent makes one instance per index and pairs
 * them by position with the class names from ViewModelKeyMap, so an index here must match the
 * position of its class name there. Only the index-11 case also uses the owning
 * ViewModelComponent, for its saved state.
 */
package com.app.mlounge;

import android.content.Context;

import com.app.mlounge.data.download.DownloadManager;
import com.app.mlounge.data.local.prefs.AppPreferences;
import com.app.mlounge.data.local.prefs.PreferencesStore;
import com.app.mlounge.data.remote.debrid.PremiumizeManager;
import com.app.mlounge.data.remote.debrid.RealDebridManager;
import com.app.mlounge.data.remote.debrid.TorBoxManager;
import com.app.mlounge.data.remote.trakt.TraktManager;
import com.app.mlounge.data.remote.trakt.TraktSyncManager;
import com.app.mlounge.data.repository.ChqRepository;
import com.app.mlounge.data.repository.LibraryRepository;
import com.app.mlounge.data.repository.TmdbRepository;
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel;
import com.app.mlounge.ui.viewmodel.HistoryViewModel;
import com.app.mlounge.ui.viewmodel.PrefsViewModel;
import com.app.mlounge.ui.viewmodel.ChannelsViewModel;
import com.app.mlounge.ui.viewmodel.CatalogViewModel;
import com.app.mlounge.ui.viewmodel.TmdbViewModel;
import com.app.mlounge.ui.viewmodel.SourcesViewModel;
import com.app.mlounge.ui.viewmodel.SearchViewModel;
import com.app.mlounge.ui.viewmodel.DiscoverViewModel;
import com.app.mlounge.ui.viewmodel.WatchlistViewModel;
import com.app.mlounge.ui.viewmodel.AuthViewModel;
import com.app.mlounge.ui.viewmodel.DownloadsViewModel;
import com.app.mlounge.ui.viewmodel.AdultViewModel;
import com.app.mlounge.ui.viewmodel.ContentViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements dagger.internal.Provider {
    /**
     * Source of every shared dependency; all its fields must be set, and the library repository
     * placeholder bound, before get is called.
     */
    public final SingletonComponent singletonComponent;
    /**
     * The owning component, read only for its SavedStateHandle in the index-11 case.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Set at construction and never changed; a value outside 0 to 13 fails only when get is
     * called.
     */
    public final int switchIndex;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent, int i) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.switchIndex = i;
    }

    @Override
    public final Object get() {
        SingletonComponent singletonComponent = this.singletonComponent;
        int id = this.switchIndex;
        switch (id) {
            case 0: {
                // Index 0 lines up with the first key in ViewModelKeyMap, AdultViewModel; its
                // library repository comes through the delegate.
                return new AdultViewModel((ChqRepository) singletonComponent.chqRepositoryProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get(), (PreferencesStore) singletonComponent.preferencesProvider.get(), (AppPreferences) singletonComponent.appPreferencesProvider.get());
            }
            case 1: {
                return new ContentViewModel((ChqRepository) singletonComponent.chqRepositoryProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get());
            }
            case 2: {
                return new DownloadsViewModel((DownloadManager) singletonComponent.downloadManagerProvider.get(), (PreferencesStore) singletonComponent.preferencesProvider.get());
            }
            case 3: {
                ChqRepository repository = (ChqRepository) singletonComponent.chqRepositoryProvider.get();
                // The context comes straight from the application context module rather than from
                // a provider field, and the precondition check throws NullPointerException if the
                // module yields null, before the view model is built.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                return new RomLibraryViewModel(repository, context);
            }
            case 4: {
                return new HistoryViewModel((LibraryRepository) singletonComponent.libraryRepositoryDelegate.get());
            }
            case 5: {
                return new ChannelsViewModel((ChqRepository) singletonComponent.chqRepositoryProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get());
            }
            case 6: {
                return new CatalogViewModel((TmdbRepository) singletonComponent.tmdbRepositoryProvider.get(), (ChqRepository) singletonComponent.chqRepositoryProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get(), (PreferencesStore) singletonComponent.preferencesProvider.get());
            }
            case 7: {
                return new TmdbViewModel((TmdbRepository) singletonComponent.tmdbRepositoryProvider.get());
            }
            case 8: {
                return new SearchViewModel((TmdbRepository) singletonComponent.tmdbRepositoryProvider.get(), (ChqRepository) singletonComponent.chqRepositoryProvider.get(), (PreferencesStore) singletonComponent.preferencesProvider.get());
            }
            case 9: {
                // Resolves five service providers besides preferences; an exception from any of
                // them escapes get, and no view model is returned.
                return new AuthViewModel((PreferencesStore) singletonComponent.preferencesProvider.get(), (RealDebridManager) singletonComponent.realDebridProvider.get(), (PremiumizeManager) singletonComponent.premiumizeProvider.get(), (TorBoxManager) singletonComponent.torBoxProvider.get(), (TraktManager) singletonComponent.traktProvider.get(), (TraktSyncManager) singletonComponent.syncProvider.get());
            }
            case 10: {
                return new PrefsViewModel((PreferencesStore) singletonComponent.preferencesProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get());
            }
            case 11: {
                // The only case that reads the owning ViewModelComponent: it passes along the
                // SavedStateHandle that component was built with, so each component's
                // SourcesViewModel sees its own saved state.
                return new SourcesViewModel((ChqRepository) singletonComponent.chqRepositoryProvider.get(), (PreferencesStore) singletonComponent.preferencesProvider.get(), (RealDebridManager) singletonComponent.realDebridProvider.get(), (PremiumizeManager) singletonComponent.premiumizeProvider.get(), (TorBoxManager) singletonComponent.torBoxProvider.get(), (DownloadManager) singletonComponent.downloadManagerProvider.get(), this.viewModelComponent.savedStateHandle);
            }
            case 12: {
                return new DiscoverViewModel((TmdbRepository) singletonComponent.tmdbRepositoryProvider.get(), (ChqRepository) singletonComponent.chqRepositoryProvider.get(), (LibraryRepository) singletonComponent.libraryRepositoryDelegate.get(), (PreferencesStore) singletonComponent.preferencesProvider.get());
            }
            case 13: {
                return new WatchlistViewModel((LibraryRepository) singletonComponent.libraryRepositoryDelegate.get());
            }
            default: {
                // Any index outside 0 to 13, such as 14, ends here with an AssertionError carrying
                // that index.
                throw new AssertionError(id);
            }
        }
    }
}
