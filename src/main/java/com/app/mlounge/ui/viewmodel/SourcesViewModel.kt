/*
 * Holds the state of a screen that finds and resolves playable sources for one title, built from
 * navigation arguments in the saved state. Construction starts a load through refreshProviders,
 * which guards itself with the loading flag. Rows in providers show each source's search progress,
 * and found streams go to streams. A chosen torrent stream is sent to a logged-in debrid service
 * through unrestrictStream, which reports progress and errors in resolveStates. It then either
 * emits a play event or starts a download, depending on mode, and one-off events for playback and
 * snackbars travel on shared flows with no replay.
 */
package com.app.mlounge.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.download.DownloadManager
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.RealDebridManager
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.repository.ChqRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SourcesViewModel(
    internal val chqRepository: ChqRepository,
    private val prefs: PreferencesStore,
    private val realDebridManager: RealDebridManager,
    private val premiumizeManager: PremiumizeManager,
    private val torBoxManager: TorBoxManager,
    private val downloadManager: DownloadManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing type or id becomes an empty string rather than failing construction.
     */
    internal val mediaType: String = savedStateHandle["type"] ?: ""
    internal val mediaId: String = savedStateHandle["id"] ?: ""
    /**
     * A non-numeric id, including an empty one, gives 0; this number goes into play events and
     * downloads as the tmdbId.
     */
    internal val numericId = mediaId.toIntOrNull() ?: 0
    /**
     * The title is URL-decoded, so "A%20B" shows as "A B"; without an argument it reads "Sources".
     */
    val title: String = Uri.decode(savedStateHandle["title"] ?: "Sources")
    // Route arguments arrive as strings; a missing or non-numeric season or episode becomes 0.
    internal val season: Int = savedStateHandle.get<String>("season")?.toIntOrNull() ?: 0
    internal val episode: Int = savedStateHandle.get<String>("episode")?.toIntOrNull() ?: 0
    /**
     * Only the value "download" changes behavior: unrestrictStream then starts a download instead
     * of emitting a play event.
     */
    val mode: String = savedStateHandle["mode"] ?: "play"

    internal val _streams = MutableStateFlow<List<ChqStream>>(emptyList())
    /**
     * Writers update _streams; this view is shared eagerly from creation, so it holds the latest
     * list even before the UI collects it.
     */
    val streams: StateFlow<List<ChqStream>> = _streams.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    internal val _providers = MutableStateFlow<List<ProviderStatus>>(emptyList())
    val providers: StateFlow<List<ProviderStatus>> = _providers.asStateFlow()

    internal val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    @JvmField internal val _resolveStates = MutableStateFlow(DebridUnrestrictState())
    val resolveStates: StateFlow<DebridUnrestrictState> = _resolveStates.asStateFlow()

    /**
     * With no replay or buffer, a play event emitted while nobody collects is dropped.
     */
    internal val _streamEvents = MutableSharedFlow<PlayEvent>()
    val streamEventsFlow: SharedFlow<PlayEvent> = _streamEvents.asSharedFlow()

    internal val titleEvents = MutableSharedFlow<String>()

    sealed class Message {
        data class ShowSnackbar(val message: String) : Message()
    }

    private val _messages = MutableSharedFlow<Message>()
    val messageFlow: SharedFlow<Message> = _messages.asSharedFlow()

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        refreshProviders()
    }

    fun refreshProviders() {
        // A call while a load is running is ignored; the flag is cleared in finally, so a failed
        // or cancelled load still allows another refresh.
        if (_loading.value) return
        viewModelScope.launch {
            _loading.value = true
            try {
                loadStreamsCoroutine(this@SourcesViewModel)
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Lists the episode's servers by category, then queries each one, showing a row per server.
     * The first assignment replaces any earlier rows with a single searching row for the server
     * list.
     */
    internal suspend fun loadHiAnimeServers() {
        _providers.value = listOf(ProviderStatus("HiAnime Servers", LoadStatus.SEARCHING))
        val serversResp = try { chqRepository.api.getAnimeEpisodeServers(mediaId) } catch (e: Exception) { null }
        val serversData = serversResp?.data
        // Without server data, or when the request fails, the single row is marked failed and no
        // servers are queried.
        if (serversData == null) {
            _providers.value = listOf(ProviderStatus("HiAnime Servers", LoadStatus.FAILED))
            return
        }
        _providers.value = listOf(ProviderStatus("HiAnime Servers", LoadStatus.DONE))
        val serverQueries = mutableListOf<ServerQuery>()
        // Servers without a name are skipped; sub, dub and raw servers are queued in that order,
        // so a name offered in two categories gives two queries.
        serversData.sub?.forEach { sv -> sv.serverName?.let { serverQueries.add(ServerQuery(it, "sub")) } }
        serversData.dub?.forEach { sv -> sv.serverName?.let { serverQueries.add(ServerQuery(it, "dub")) } }
        serversData.raw?.forEach { sv -> sv.serverName?.let { serverQueries.add(ServerQuery(it, "raw")) } }

        // Row labels join the server name and the upper-cased category, so server X in "sub"
        // becomes "X (SUB)"; appending keeps the server-list row first.
        val placeholders = serverQueries.map { q -> ProviderStatus("${q.serverName} (${q.category.uppercase()})", LoadStatus.SEARCHING) }
        _providers.value += placeholders

        val serverStreams = mutableListOf<ChqStream>()
        // The servers are queried together; each marks its own row when its streams arrive.
        coroutineScope {
            // SourcesAsyncAction turns each query into a deferred job in this scope, and awaitAll
            // holds the method until every query has finished.
            serverQueries.map { query -> SourcesAsyncAction(query, this@SourcesViewModel, serverStreams)(this) }.awaitAll()
        }
    }

    /**
     * The best stream found so far, kept ready so playback can start from it while other
     * providers are still searching.
     */
    internal var topStream: ChqStream? = null

    /**
     * Takes the first element of streams as topStream, so the list order decides which stream is
     * kept.
     */
    internal fun prefetchTopStream(streams: List<ChqStream>, statuses: List<ProviderStatus>) {
        topStream = streams.first()
    }

    /**
     * Replaces all rows with one searching row per name, discarding earlier states and counts.
     */
    internal fun setSearchingProviders(names: List<String>) {
        _providers.value = names.map { ProviderStatus(it, LoadStatus.SEARCHING) }
    }

    /**
     * Resolves a torrent stream into a direct link through the chosen debrid service, then plays
     * or downloads it.
     */
    suspend fun unrestrictStream(stream: ChqStream, provider: DebridProvider) {
        _resolveStates.value = DebridUnrestrictState(isLoading = true)
        // The stream's own infoHash wins; otherwise the text between "btih:" and the next "&" in
        // the URL is used, so "magnet:?xt=urn:btih:ABC&dn=x" gives "ABC". A URL without "btih:"
        // yields an empty string and so null.
        val infoHash = stream.infoHash ?: stream.url.substringAfter("btih:", "").substringBefore("&").takeIf { it.isNotEmpty() }
        if (infoHash == null) {
            _resolveStates.value = DebridUnrestrictState(error = "Could not extract torrent info hash")
            return
        }
        try {
            // The same hash and file index go to whichever manager matches provider; a null result
            // means no link was obtained.
            val unrestrictedUrl = when (provider) {
                DebridProvider.PREMIUMIZE -> premiumizeManager.unrestrictTorrent(infoHash, stream.fileIdx)
                DebridProvider.REAL_DEBRID -> realDebridManager.unrestrictTorrent(infoHash, stream.fileIdx)
                DebridProvider.TORBOX -> torBoxManager.unrestrictTorrent(infoHash, stream.fileIdx)
            }
            if (unrestrictedUrl != null) {
                // Resetting to the default state clears the loading flag before playing or
                // downloading.
                _resolveStates.value = DebridUnrestrictState()
                if (mode == "download") {
                    startDownload(unrestrictedUrl, stream)
                } else {
                    _streamEvents.emit(PlayEvent(unrestrictedUrl, title, null, "mp4", numericId, mediaType, season, episode))
                }
            } else {
                _resolveStates.value = DebridUnrestrictState(error = "Failed to get download link from ${provider.displayName}")
            }
        } catch (e: Exception) {
            // Any exception from a manager ends in an error state carrying its message instead of
            // propagating.
            _resolveStates.value = DebridUnrestrictState(error = "Error: ${e.message}")
        }
    }

    /**
     * Builds the file name from title and quality: title "Movie" with quality "1080p" gives "Movie
     * [1080p].mp4", and a null or empty quality gives "Movie.mp4".
     */
    fun startDownload(url: String, stream: ChqStream) {
        val qualitySuffix = if (stream.quality?.isNotEmpty() == true) " [${stream.quality}]" else ""
        val fileName = "$title$qualitySuffix.mp4"

        // The download runs in the download manager's scope rather than viewModelScope, so
        // clearing this view model does not cancel it through viewModelScope.
        downloadManager.scope.launch {
            downloadManager.download(headers = stream.headers, fileName = fileName, url = url, title = title, contentType = mediaType, contentId = mediaId, quality = stream.quality, size = stream.size, tmdbId = numericId, season = season, episode = episode)
        }

        // The snackbar is emitted right away, without waiting for the download to progress or
        // succeed.
        viewModelScope.launch {
            _messages.emit(Message.ShowSnackbar("Download started"))
        }
    }

    /**
     * Each preference flow is read once with first(), taking its current value rather than
     * watching for changes.
     */
    internal suspend fun getEnabledSources(): Set<String> {
        val extEnabled = prefs.torrentioEnabled.first()
        val enabledSet = prefs.enabledProviders.first()
        val list = mutableSetOf<String>()
        list.addAll(chqRepository.providerNames)
        if (extEnabled) list.add("Torrentio")
        // The result is the repository names, plus Torrentio when enabled, plus stored names, with
        // duplicates merged, less the names blocked in settings. For example, {A, B} and stored
        // {B, C} with A blocked give {B, C, Torrentio}.
        return list.union(enabledSet) - prefs.blockedProviders.first()
    }

    /**
     * Checks the three services in a fixed order, Real-Debrid, Premiumize, then TorBox; an empty
     * list means none is logged in.
     */
    internal suspend fun getLoggedInProviders(): List<DebridProvider> {
        val providers = mutableListOf<DebridProvider>()
        if (realDebridManager.isLoggedIn()) providers.add(DebridProvider.REAL_DEBRID)
        if (premiumizeManager.isLoggedIn()) providers.add(DebridProvider.PREMIUMIZE)
        if (torBoxManager.isLoggedIn()) providers.add(DebridProvider.TORBOX)
        return providers
    }
}
