/*
 * Publishes the app's settings and service credentials from context.dataStore as cold Flows, and
 * writes them as atomic DataStore edits. Most flows come from mapped(), where
 * PreferenceValueCollector picks the entry and its default from a mode number; a few map the data
 * flow directly. The first five setters run their edit through a per-setter continuation around
 * the private edit(), and the others call dataStore.edit directly.
 */
package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.core.PreferenceValueCollector
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings and the services' keys and tokens, in the `Context.dataStore` file. Each
 * flow reads one preference with its default (the modes of PreferenceValueCollector); the setters write through the
 * edit steps in this package.
 */
@Singleton
class PreferencesStore @Inject constructor(@ApplicationContext val context: Context) : UserPreferences {
    /**
     * These keys equal the PreferenceKeys keys of the same names, so downloadLocationKey,
     * DOWNLOAD_LOCATION and PreferenceKeys.DOWNLOAD_LOCATION all reach one entry.
     */
    companion object {
        @JvmField val TORBOX_API_KEY = stringPreferencesKey("torbox_api_key")
        @JvmField val touchControlsVisibleKey = booleanPreferencesKey("touch_controls_visible")
        @JvmField val autoSaveProgressKey = booleanPreferencesKey("auto_save_progress")
        @JvmField val controlsOpacityKey = floatPreferencesKey("controls_opacity")
        @JvmField val aspectRatioKey = stringPreferencesKey("aspect_ratio")
        @JvmField val downloadLocationKey = stringPreferencesKey("download_location")
        @JvmField val DOWNLOAD_LOCATION = stringPreferencesKey("download_location")
        @JvmField val PREMIUMIZE_API_KEY = DataStoreProvider.premiumizeApiKey
    }

    /** Adult section switch, hidden sidebar entries and enabled providers, written by the settings screen. */
    val adultSectionKey = PreferenceKeys.booleanSettingKey
    val hiddenSidebarItemsKey = PreferenceKeys.HIDDEN_SIDEBAR_ITEMS
    val blockedProvidersKey = PreferenceKeys.ENABLED_PROVIDERS
    /** The "Share Resources" switch: a preference of its own, apart from the adult section's. */
    val shareResources = booleanPreferencesKey("share_resources")
    /**
     * A missing entry reads as false. DataStore emits on a change to any key and map does not
     * filter repeats, so the same value can be emitted again.
     */
    val shareResourcesFlow: Flow<Boolean> = context.dataStore.data.map { it[shareResources] ?: false }

    // Adult section and its PIN, and the adult filters (search, watchlist, history).
    val adultContentEnabled: Flow<Boolean> = mapped(1)
    /**
     * This is the same Flow object as adultContentEnabled, as is watchAdultEnabled. The flow is
     * cold, so each collector still starts its own DataStore collection. Mode numbers are not
     * keys: each picks an entry and its default inside PreferenceValueCollector.
     */
    val adultSectionFlow: Flow<Boolean> = adultContentEnabled
    val watchAdultEnabled: Flow<Boolean> = adultContentEnabled
    val adultPin: Flow<String?> = mapped(5)
    val adultInSearch: Flow<Boolean> = mapped(18)
    /**
     * Another name for the adultInSearch object.
     */
    val adultInSearchFlow: Flow<Boolean> = adultInSearch
    val adultInWatchlist: Flow<Boolean> = mapped(20)
    val adultInHistory: Flow<Boolean> = mapped(22)

    // Sidebar visibility and stream providers.
    val hiddenSidebarItems: Flow<Set<String>> = mapped(8)
    val blockedProviders: Flow<Set<String>> = mapped(24)
    /**
     * enabledProviders is the blockedProviders object itself. The check below tests set membership
     * by equals, so it is case-sensitive: an empty set gives true, a set holding exactly that name
     * gives false, and a differently cased spelling gives true.
     */
    val enabledProviders: Flow<Set<String>> = blockedProviders
    /** Torrentio is on unless the settings block-list holds it. */
    val torrentioEnabled: Flow<Boolean> = blockedProviders.map { "Torrentio" !in it }

    // Emulator and player options.
    val aspectRatio: Flow<String> = mapped(15)
    val controlsOpacity: Flow<Float> = mapped(17)
    val touchControlsVisible: Flow<Boolean> = mapped(10)
    val autoSaveProgress: Flow<Boolean> = mapped(12)
    val autoLoadLastSave: Flow<Boolean> = mapped(16)
    val decoderFlow: Flow<Boolean> = mapped(19)
    val externalPlayerPackage: Flow<String?> = mapped(6)
    val externalPlayerName: Flow<String?> = mapped(11)
    val shareResourcesEnabled: Flow<Boolean> = mapped(26)
    val themeMode: Flow<String> = mapped(9)
    val catalogSettings: Flow<String?> = mapped(14)
    /** A debrid or Trakt token is stored. */
    val debridEnabled: Flow<Boolean> = mapped(25)
    val downloadsEnabled: Flow<Boolean> = mapped(23)

    /** The download folder; blank until one is chosen. */
    val downloadLocation: Flow<String> = ProjectedFlow(context.dataStore.data, ProjectedFlow.MAP_DOWNLOAD_LOCATION).map { it as String? ?: "" }

    // The services' keys and tokens.
    @Suppress("UNCHECKED_CAST")
    val premiumizeApiKey: Flow<String?> = ProjectedFlow(context.dataStore.data, ProjectedFlow.MAP_PREMIUMIZE_API_KEY) as Flow<String?>
    /**
     * premiumizeApiKey above passes the projection through with no default, unlike
     * downloadLocation, which turns null into the empty string.
     */
    val torBoxApiKey: Flow<String?> = mapped(13)
    val traktAccessToken: Flow<String?> = mapped(28)

    /**
     * The flow is cold: each collection starts a new collection of dataStore.data and lets
     * PreferenceValueCollector emit into this FlowCollector. The cast is not checked at run time,
     * so T must match what the mode emits, or collectors fail with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(mode: Int): Flow<T> = flow<Any?> { context.dataStore.data.collect(PreferenceValueCollector(this, mode)) } as Flow<T>

    override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        // DataStore runs transform as one atomic read-modify-write and suspends until the result
        // is written. If transform or the write throws, nothing is stored and the exception
        // reaches the caller.
        context.dataStore.edit(transform)
    }

    /** Runs one edit step with [completion] as its continuation, as a compiled suspend call does. */
    private fun edit(step: Any, completion: Continuation<Any?>): Any? {
        // This overload takes an edit step plus an explicit continuation, so the store methods can
        // start an edit without being suspend functions themselves.
        @Suppress("UNCHECKED_CAST")
        val transform = step as suspend (MutablePreferences) -> Unit
        // Starts the edit on the current thread with no dispatch. If it suspends, this returns
        // COROUTINE_SUSPENDED now and resumes completion later with the edit's outcome.
        val outcome = (suspend { context.dataStore.edit(transform) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(completion)
        // A finished edit collapses to Unit, and the suspended marker passes through so the caller
        // waits for completion.
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }

    /**
     * The compiled bodies of the setters: a first call starts the edit with the setter's own
     * continuation; when that edit resumes it, the call comes back here marked by the sign bit of
     * its state and only reports the edit's outcome.
     */
    fun storeTouchControlsVisible(value: Boolean, continuation: Continuation<Any?>): Any? {
        // Re-entry is recognised by the continuation's type together with the sign bit of its
        // state.
        val resumed = continuation as? TouchControlsSetterContinuation
        // getOrThrow() rethrows a failed edit to the caller, and a success becomes Unit. value is
        // not read on this path, so whatever the re-entering continuation passes is ignored.
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetTouchControlsVisibleAction(value, null), TouchControlsSetterContinuation(this, continuation))
    }

    fun storeAutoSaveProgress(value: Boolean, continuation: Continuation<Any?>): Any? {
        // A first call passes the continuation of setAutoSaveProgress, which is no
        // AutoSaveSetterContinuation, so the cast yields null and the edit starts.
        val resumed = continuation as? AutoSaveSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetAutoSaveProgressAction(value, null), AutoSaveSetterContinuation(this, continuation))
    }

    fun storeAutoLoadLastSave(value: Boolean, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? AutoLoadSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        // Unlike the other store methods, the step here is a local lambda that captures value and
        // calls SetAutoLoadLastSave.
        val step: suspend (MutablePreferences) -> Unit = { SetAutoLoadLastSave(it, value) }
        return edit(step, AutoLoadSetterContinuation(this, continuation))
    }

    fun storeControlsOpacity(value: Float, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? OpacitySetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetControlsOpacityAction(value, null), OpacitySetterContinuation(this, continuation))
    }

    fun storeDownloadLocation(value: String?, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? DownloadLocationSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetDownloadLocationAction(value, null), DownloadLocationSetterContinuation(this, continuation))
    }

    /** Touch controls shown over the emulator. */
    suspend fun setTouchControlsVisible(visible: Boolean) {
        // The raw continuation goes to the store method. If that returns the suspended marker,
        // this setter suspends until the wrapper's completion resumes it; otherwise it returns at
        // once. A failed edit arrives as a thrown exception, not as a value.
        suspendCoroutineUninterceptedOrReturn<Any?> { storeTouchControlsVisible(visible, it) }
    }

    /** Auto-save progress every minute. */
    suspend fun setAutoSaveProgress(active: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { storeAutoSaveProgress(active, it) }
    }

    /** Auto-load the last save. */
    suspend fun setAutoLoadLastSave(enabled: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { storeAutoLoadLastSave(enabled, it) }
    }

    /** Opacity of the touch controls. */
    suspend fun setControlsOpacity(value: Float) {
        suspendCoroutineUninterceptedOrReturn<Any?> { storeControlsOpacity(value, it) }
    }

    /** The download folder; null clears it. */
    suspend fun setDownloadLocation(value: String?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { storeDownloadLocation(value, it) }
    }

    /** The emulator's aspect ratio ("stretch", "4:3", "fit" or "16:9"). */
    suspend fun setAspectRatio(value: String) {
        // This setter and the two below call dataStore.edit directly, with no wrapper
        // continuation; each one is still a single atomic edit.
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(SetAspectRatioAction(value, null) as suspend (MutablePreferences) -> Unit)
    }

    /** The adult section's PIN. */
    suspend fun setAdultPin(value: String) {
        // The lambda runs inside the edit and passes the mutable preferences and the PIN to
        // SetAdultPin.
        context.dataStore.edit { SetAdultPin(it, value) }
    }

    /** The adult section switch. */
    suspend fun setAdultSectionEnabled(value: Boolean) {
        context.dataStore.edit { SetAdultSectionEnabled(it, value) }
    }
}
