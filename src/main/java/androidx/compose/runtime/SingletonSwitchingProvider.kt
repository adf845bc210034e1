// The singleton-scoped switching provider of the hand-written Hilt graph: SingletonComponent asks
// for one provider per binding index, and get() builds that binding from the component's other
// providers. Each provider is wrapped in DoubleCheck, so every binding is built once.
package androidx.compose.runtime

import androidx.room.Room
import com.app.mlounge.SingletonComponent
import com.app.mlounge.data.download.DownloadManager
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.prefs.AppPreferences
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import com.app.mlounge.data.remote.NetworkModule
import com.app.mlounge.data.remote.debrid.PremiumizeApi
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.RealDebridApi
import com.app.mlounge.data.remote.debrid.RealDebridManager
import com.app.mlounge.data.remote.debrid.TorBoxApi
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.data.remote.trakt.TraktApi
import com.app.mlounge.data.remote.trakt.TraktManager
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import com.app.mlounge.data.repository.TmdbRepository
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import okhttp3.OkHttpClient

/**
 * id is fixed for each instance and picks the one binding that get builds. The private constructor
 * leaves provider as the only way to make an instance.
 */
class SingletonSwitchingProvider private constructor(private val component: SingletonComponent, private val id: Int) : Provider<Any> {

    /**
     * Builds a new object on every call; any build-once behaviour comes from the wrapper around
     * this provider.
     */
    override fun get(): Any {
        // Worked out on every call, whichever binding id picks. It is the application context from
        // the component's ApplicationContextModule.
        val context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // Dependencies come from the component's provider fields and are never built inline; each
        // is cast to its concrete type. A provider that returns another type throws
        // ClassCastException when this binding is built.
        return when (id) {
            0 -> RealDebridManager(component.realDebridApiProvider.get() as RealDebridApi, component.preferencesProvider.get() as PreferencesStore)
            1 -> RealDebridApi.create(component.okHttpClientProvider.get() as OkHttpClient)
            // Only this binding opens the database. The DAO bindings 7, 10 and 13 read the
            // database provider and ask it for their DAO.
            2 -> Room.databaseBuilder(context, AppDatabase::class.java, "cinemahq_db").build()
            3 -> NetworkModule.provideOkHttpClient()
            4 -> PreferencesStore(context)
            5 -> PremiumizeManager(component.premiumizeApiProvider.get() as PremiumizeApi, component.preferencesProvider.get() as PreferencesStore)
            6 -> PremiumizeApi.create(component.okHttpClientProvider.get() as OkHttpClient)
            7 -> (component.databaseProvider.get() as AppDatabase).watchlistDao()
            8 -> TorBoxManager(component.torBoxApiProvider.get() as TorBoxApi, component.preferencesProvider.get() as PreferencesStore)
            9 -> TorBoxApi.create(component.okHttpClientProvider.get() as OkHttpClient)
            10 -> (component.databaseProvider.get() as AppDatabase).historyDao()
            // The repository takes the preferences store's adultContentEnabled member, read when
            // this binding is built, not the store itself.
            11 -> ChqRepository(component.chqApiProvider.get() as com.app.mlounge.data.remote.api.ChqApi, (component.preferencesProvider.get() as PreferencesStore).adultContentEnabled)
            12 -> NetworkModule.provideChqApi(component.okHttpClientProvider.get() as OkHttpClient)
            13 -> (component.databaseProvider.get() as AppDatabase).downloadDao()
            // The sync binding is passed as its provider, so building the repository builds no
            // sync manager; none exists until get is called on that provider.
            14 -> LibraryRepository(component.watchlistDaoProvider.get() as com.app.mlounge.data.local.dao.WatchlistDao, component.historyDaoProvider.get() as com.app.mlounge.data.local.dao.HistoryDao, component.syncProvider as javax.inject.Provider<TraktSyncManager>)
            // The DataStore comes from the dataStore extension on the application context.
            15 -> context.dataStore
            16 -> TraktSyncManager(component.traktApiProvider.get() as TraktApi, component.traktProvider.get() as TraktManager)
            17 -> TraktManager(component.traktApiProvider.get() as TraktApi, component.preferencesProvider.get() as PreferencesStore)
            18 -> TraktApi.create(component.okHttpClientProvider.get() as OkHttpClient)
            19 -> NetworkModule.provideWyzieSubsApi(component.okHttpClientProvider.get() as OkHttpClient)
            20 -> TmdbRepository(component.tmdbApiProvider.get() as com.app.mlounge.data.remote.api.TmdbApi)
            21 -> NetworkModule.provideTmdbApi(component.okHttpClientProvider.get() as OkHttpClient)
            // A Gson with default settings.
            22 -> com.google.gson.Gson()
            23 -> AppPreferences(context)
            24 -> DownloadManager(context, component.downloadDaoProvider.get() as com.app.mlounge.data.local.dao.DownloadDao, component.okHttpClientProvider.get() as OkHttpClient, component.preferencesProvider.get() as PreferencesStore)
            else -> throw AssertionError(id)
        }
    }

    companion object {
        /**
         * Wrapping does not check id. An id outside 0 to 24 is accepted here and throws
         * AssertionError at the first get.
         */
        @JvmStatic
        fun provider(component: SingletonComponent, id: Int): Provider<Any> = DoubleCheck.provider(SingletonSwitchingProvider(component, id))

        // The step from one remember group to the next, as the composables with explicit groups take it.

        /** Closes the open group (a node when [node]), opens group [key] and reads its remembered value. */
        @JvmStatic
        fun switchGroupRemembered(key: Int, composer: Composer, node: Boolean): Any? {
            // The end call must match how the open group began, endNode for a node and
            // endReplaceGroup otherwise, or the composer's group nesting breaks.
            if (node) composer.endNode() else composer.endReplaceGroup()
            composer.startReplaceGroup(key)
            // On first composition this is Composer.Empty, so the caller must compute its value
            // and store it with updateRememberedValue.
            return composer.rememberedValue()
        }

        /** Closes the open group (a node when [node]), opens group [key] and tells whether [value] changed. */
        @JvmStatic
        fun switchGroupChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean {
            if (node) composer.endNode() else composer.endReplaceGroup()
            composer.startReplaceGroup(key)
            // changedInstance compares by identity and stores the new value, so it uses one slot.
            // Callers must make these calls in the same order each composition.
            return composer.changedInstance(value)
        }
    }
}
