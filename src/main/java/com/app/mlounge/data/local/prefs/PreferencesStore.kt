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
    companion object {
        @JvmField val TORBOX_API_KEY = stringPreferencesKey("torbox_api_key")
        @JvmField val booleanKey = booleanPreferencesKey("touch_controls_visible")
        @JvmField val flagKey = booleanPreferencesKey("auto_save_progress")
        @JvmField val floatKey = floatPreferencesKey("controls_opacity")
        @JvmField val stringKey = stringPreferencesKey("aspect_ratio")
        @JvmField val optionalStringKey = stringPreferencesKey("download_location")
        @JvmField val firstMappedKey = stringPreferencesKey("download_location")
        @JvmField val secondMappedKey = DataStoreProvider.premiumizeApiKey
    }

    /** Adult section switch, hidden sidebar entries and enabled providers, written by the settings screen. */
    val booleanPref = PreferenceKeys.booleanSettingKey
    val favorites = PreferenceKeys.stringSet
    val quality = PreferenceKeys.secondSet
    /** The "Share Resources" switch: a preference of its own, apart from the adult section's. */
    val shareResources = booleanPreferencesKey("share_resources")
    val shareResourcesFlow: Flow<Boolean> = context.dataStore.data.map { it[shareResources] ?: false }

    // Adult section and its PIN, and the adult filters (search, watchlist, history).
    val adultContentEnabled: Flow<Boolean> = mapped(1)
    val flagFlow: Flow<Boolean> = adultContentEnabled
    val watchAdultEnabled: Flow<Boolean> = adultContentEnabled
    val sortFlow: Flow<String?> = mapped(5)
    val watchChildModePin: Flow<Boolean> = mapped(18)
    val listModeFlow: Flow<Boolean> = watchChildModePin
    val hiddenFlow: Flow<Boolean> = mapped(20)
    val lastGroupFlow: Flow<Boolean> = mapped(22)

    // Sidebar visibility and stream providers.
    val favoritesFlow: Flow<Set<String>> = mapped(8)
    val qualityFlow: Flow<Set<String>> = mapped(24)
    val enabledProviders: Flow<Set<String>> = qualityFlow
    /** Torrentio is on unless the settings block-list holds it. */
    val torrentioEnabled: Flow<Boolean> = qualityFlow.map { "Torrentio" !in it }

    // Emulator and player options.
    val aspectFlow: Flow<String> = mapped(15)
    val volumeFlow: Flow<Float> = mapped(17)
    val subtitleFlow: Flow<Boolean> = mapped(10)
    val audioFlow: Flow<Boolean> = mapped(12)
    val bufferFlow: Flow<Boolean> = mapped(16)
    val decoderFlow: Flow<Boolean> = mapped(19)
    val playerFlow: Flow<String?> = mapped(6)
    val lastChannelFlow: Flow<String?> = mapped(11)
    val epgFlow: Flow<Boolean> = mapped(26)
    val settingsScreen: Flow<String> = mapped(9)
    val catalogSettings: Flow<String?> = mapped(14)
    /** A debrid or Trakt token is stored. */
    val debridEnabled: Flow<Boolean> = mapped(25)
    val downloadsEnabled: Flow<Boolean> = mapped(23)

    /** The download folder; blank until one is chosen. */
    val prefsFlow: Flow<String> = ProjectedFlow(context.dataStore.data, ProjectedFlow.MAP_PREFERENCES).map { it as String? ?: "" }

    // The services' keys and tokens.
    @Suppress("UNCHECKED_CAST")
    val premiumizeApiKey: Flow<String?> = ProjectedFlow(context.dataStore.data, ProjectedFlow.MAP_PROBLEM) as Flow<String?>
    val apiKey: Flow<String?> = mapped(13)
    val accessToken: Flow<String?> = mapped(28)

    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(mode: Int): Flow<T> = flow<Any?> { context.dataStore.data.collect(PreferenceValueCollector(this, mode)) } as Flow<T>

    override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        context.dataStore.edit(transform)
    }

    /** Runs one edit step with [completion] as its continuation, as a compiled suspend call does. */
    private fun edit(step: Any, completion: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val transform = step as suspend (MutablePreferences) -> Unit
        val outcome = (suspend { context.dataStore.edit(transform) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(completion)
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }

    /**
     * The compiled bodies of the setters: a first call starts the edit with the setter's own
     * continuation; when that edit resumes it, the call comes back here marked by the sign bit of
     * its state and only reports the edit's outcome.
     */
    fun setBoolean(value: Boolean, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? BooleanSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetBooleanPreferenceAction(value, null), BooleanSetterContinuation(this, continuation))
    }

    fun setOtherBoolean(value: Boolean, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? OtherBooleanSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetFlagPreferenceAction(value, null), OtherBooleanSetterContinuation(this, continuation))
    }

    fun setToggle(value: Boolean, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? ToggleSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        val step: suspend (MutablePreferences) -> Unit = { SetBooleanFlag(it, value) }
        return edit(step, ToggleSetterContinuation(this, continuation))
    }

    fun setFloat(value: Float, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? FloatSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetFloatPreferenceAction(value, null), FloatSetterContinuation(this, continuation))
    }

    fun setString(value: String?, continuation: Continuation<Any?>): Any? {
        val resumed = continuation as? StringSetterContinuation
        if (resumed != null && resumed.state and Int.MIN_VALUE != 0) return resumed.result!!.getOrThrow().let { Unit }
        return edit(SetOrClearStringPreferenceAction(value, null), StringSetterContinuation(this, continuation))
    }

    /** Touch controls shown over the emulator. */
    suspend fun setVisible(visible: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { setBoolean(visible, it) }
    }

    /** Auto-save progress every minute. */
    suspend fun setActive(active: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { setOtherBoolean(active, it) }
    }

    /** Auto-load the last save. */
    suspend fun setEnabled(enabled: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { setToggle(enabled, it) }
    }

    /** Opacity of the touch controls. */
    suspend fun setVolume(value: Float) {
        suspendCoroutineUninterceptedOrReturn<Any?> { setFloat(value, it) }
    }

    /** The download folder; null clears it. */
    suspend fun setOrClearStringPreference(value: String?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { setString(value, it) }
    }

    /** The emulator's aspect ratio ("stretch", "4:3", "fit" or "16:9"). */
    suspend fun deletePref(value: String) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(SetStringPreferenceAction(value, null) as suspend (MutablePreferences) -> Unit)
    }

    /** The adult section's PIN. */
    suspend fun setStringSetting(value: String) {
        context.dataStore.edit { SetStringSetting(it, value) }
    }

    /** The adult section switch. */
    suspend fun setBooleanSetting(value: Boolean) {
        context.dataStore.edit { SetBooleanSetting(it, value) }
    }
}
