/*
 * Pushes turn a library type and TMDB id into a TraktSyncRequest and send it with the current auth
 * header. The loop calls syncNow, which refreshes the token when due. It refetches both lists into
 * the StateFlows only when Trakt's last-activity stamp differs from lastActivity. stopSync cancels
 * only the loop job and clears the lists and the stamp, so a later start refetches.
 */
package com.app.mlounge.data.remote.trakt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps Trakt in step with the library: pushes watchlist and history changes as they happen, and
 * while signed in pulls the account's watchlist and history whenever Trakt reports a change. Does
 * nothing while signed out; a failed call is dropped.
 */
class TraktSyncManager(
    private val api: TraktApi,
    private val traktManager: TraktManager,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null
    private var lastActivity: String? = null

    private val _watchlist = MutableStateFlow<List<TraktWatchlistItem>>(emptyList())
    val watchlist: StateFlow<List<TraktWatchlistItem>> = _watchlist
    private val _history = MutableStateFlow<List<TraktHistoryItem>>(emptyList())
    val history: StateFlow<List<TraktHistoryItem>> = _history

    /** type is the library's content type ("movie" or "tv"), externalId the TMDB id. */
    suspend fun pushWatchlistAdd(type: String, externalId: String?) =
        push(request(type, externalId)) { auth, body -> api.addToWatchlist(auth, body) }

    /** contentId is the library key, "<type>_<TMDB id>". */
    suspend fun pushWatchlistRemove(contentId: String) =
        push(requestFor(contentId)) { auth, body -> api.removeFromWatchlist(auth, body) }

    suspend fun pushHistoryAdd(type: String, externalId: String?) =
        push(request(type, externalId)) { auth, body -> api.addToHistory(auth, body) }

    suspend fun pushHistoryRemove(contentId: String) =
        push(requestFor(contentId)) { auth, body -> api.removeFromHistory(auth, body) }

    /** Starts the pull loop once; it syncs now and then every [SYNC_INTERVAL_MS]. */
    @Synchronized
    fun startPeriodicSync() {
        // A second call while the loop runs is ignored; once stopSync has cleared the job, or it
        // has ended, a call starts a fresh loop.
        if (syncJob?.isActive == true) return
        syncJob = scope.launch {
            while (isActive) {
                try {
                    // Any failure is swallowed and retried after the interval. A cancellation
                    // thrown inside syncNow is caught too, but the delay below throws again on the
                    // cancelled job, so the loop still ends.
                    syncNow()
                } catch (e: Exception) { }
                delay(SYNC_INTERVAL_MS)
            }
        }
    }

    suspend fun stopSync() {
        // Joining before clearing means a pass already in flight can't refill the lists after they
        // are emptied below.
        syncJob?.cancelAndJoin()
        syncJob = null
        lastActivity = null
        _watchlist.value = emptyList()
        _history.value = emptyList()
    }

    private suspend fun syncNow() {
        if (traktManager.needsTokenRefresh()) traktManager.refreshAccessToken()
        val auth = traktManager.getAuthHeader() ?: return
        val activity = api.getLastActivities(auth).all
        // Skips only when a non-null stamp equals the saved one; a null stamp from Trakt always
        // refetches.
        if (activity != null && activity == lastActivity) return
        _watchlist.value = api.getWatchlist(auth).body().orEmpty()
        _history.value = api.getHistory(auth).body().orEmpty()
        // Saved only after both fetches succeed, so a failure in either leaves the old stamp and
        // the next pass tries again.
        lastActivity = activity
    }

    private suspend fun push(body: TraktSyncRequest?, call: suspend (String, TraktSyncRequest) -> TraktSyncResponse) {
        body ?: return
        val auth = traktManager.getAuthHeader() ?: return
        try {
            call(auth, body)
        } catch (e: Exception) { }
    }

    /**
     * "movie_603" gives ("movie", "603"); a key without '_' gives an empty id, so request returns
     * null and nothing is sent.
     */
    private fun requestFor(contentId: String) = request(contentId.substringBefore('_'), contentId.substringAfter('_', ""))

    /** Only movies and shows with a numeric TMDB id exist on Trakt; anything else gives null. */
    private fun request(type: String, tmdbId: String?): TraktSyncRequest? {
        val item = listOf(TraktSyncRequest.Item(ids = TraktSyncRequest.Ids(tmdb = tmdbId?.toIntOrNull() ?: return null)))
        return when (type) {
            "movie" -> TraktSyncRequest(movies = item)
            "tv" -> TraktSyncRequest(shows = item)
            else -> null
        }
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
         */
        private const val SYNC_INTERVAL_MS = 30 * 60 * 1000L
    }
}
