package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.model.EpornerSearchDetails
import com.app.mlounge.data.remote.model.EpornerVideo
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.GameSearchResponse
import com.app.mlounge.data.remote.model.HiAnimeItem
import com.app.mlounge.data.remote.model.HiAnimeSearchData
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.data.remote.model.IptvSearchResponse
import com.app.mlounge.data.remote.model.TmdbMedia
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchViewModel(
    internal val tmdbRepo: TmdbRepository,
    internal val chqRepo: ChqRepository,
    internal val prefs: PreferencesStore
) : ViewModel() {

    // ── Search query ──────────────────────────────────────────────────────────
    internal val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    // ── Results ───────────────────────────────────────────────────────────────
    internal val _movies = MutableStateFlow<List<TmdbMedia>>(emptyList())
    val movies: StateFlow<List<TmdbMedia>> = _movies.asStateFlow()

    internal val _tvShows = MutableStateFlow<List<TmdbMedia>>(emptyList())
    val tvShows: StateFlow<List<TmdbMedia>> = _tvShows.asStateFlow()

    internal val _animes = MutableStateFlow<List<HiAnimeItem>>(emptyList())
    val animes: StateFlow<List<HiAnimeItem>> = _animes.asStateFlow()

    internal val _channels = MutableStateFlow<List<IptvChannel>>(emptyList())
    val channels: StateFlow<List<IptvChannel>> = _channels.asStateFlow()

    internal val _epornerVideos = MutableStateFlow<List<EpornerVideo>>(emptyList())
    val epornerVideos: StateFlow<List<EpornerVideo>> = _epornerVideos.asStateFlow()

    internal val _snesGames = MutableStateFlow<List<Game>>(emptyList())
    val snesGames: StateFlow<List<Game>> = _snesGames.asStateFlow()

    internal val _segaGames = MutableStateFlow<List<Game>>(emptyList())
    val segaGames: StateFlow<List<Game>> = _segaGames.asStateFlow()

    // ── Loading/state ─────────────────────────────────────────────────────────
    internal val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    internal val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore.asStateFlow()

    internal val _selectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = _selectedTab.asStateFlow()

    internal val _romPlatform = MutableStateFlow(0)
    val romPlatform: StateFlow<Int> = _romPlatform.asStateFlow()

    /**
     * Combines the two adult-content preferences into one flow.
     */
    val adultInSearchEnabled: Flow<Boolean> = combine(
        prefs.watchAdultEnabled, prefs.adultInSearch
    ) { adultEnabled: Boolean, adultInSearch: Boolean ->
        adultEnabled && adultInSearch
    }

    /**
     * Resets every pagination cursor, sets the loading flag, then fetches
     * page 1 of each section and populates state. A failing section is
     * emptied and the next one still runs; the loading flag is cleared
     * when the search ends.
     */
    internal suspend fun searchAll(query: String) {
        // Cursors are reset before any fetch, so a section whose fetch throws keeps page 1 of 1
        // rather than the previous query's cursor.
        _loading.value = true
        moviePage = 1; movieTotalPages = 1
        tvPage = 1; tvTotalPages = 1
        animePage = 1; hasNextPage = false
        epornerPage = 1; epornerTotalPages = 1
        snesPage = 1; snesTotalPages = 1
        segaPage = 1; segaTotalPages = 1
        try {
            // Read once per search; a change while the search runs takes effect on the next
            // search. Adult titles are asked for only if both adult preferences are on.
            val includeAdult = adultInSearchEnabled.first()

            try {
                val movieRes = tmdbRepo.api.searchMovies("YOUR_TMDB_API_KEY", query, 1, includeAdult)
                // Each section updates its own flow as soon as it finishes, so results appear one
                // section at a time while loading stays true until the end.
                _movies.value = movieRes.results ?: emptyList()
                moviePage = movieRes.page
                movieTotalPages = movieRes.totalPages
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _movies.value = emptyList()
            }

            try {
                val tvRes = tmdbRepo.api.searchTvShows("YOUR_TMDB_API_KEY", query, 1)
                _tvShows.value = tvRes.results ?: emptyList()
                tvPage = tvRes.page
                tvTotalPages = tvRes.totalPages
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _tvShows.value = emptyList()
            }

            try {
                val animeRes = chqRepo.searchAnimeVideos(query, 1)
                val data: HiAnimeSearchData? = animeRes.data
                _animes.value = data?.animes ?: emptyList()
                animePage = data?.currentPage ?: 1
                // Anime paging uses a next-page flag instead of a page total; missing data gives
                // page 1 and no next page.
                hasNextPage = data?.hasNextPage == true
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _animes.value = emptyList()
            }

            try {
                // Channels keep no cursor and are always replaced in full.
                val chRes: IptvSearchResponse = chqRepo.api.searchChannels(query, null, null, 100)
                _channels.value = chRes.channels ?: emptyList()
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _channels.value = emptyList()
            }

            try {
                val snesRes: GameSearchResponse = chqRepo.api.searchGames("snes", query, 1, 20)
                _snesGames.value = snesRes.games ?: emptyList()
                snesPage = snesRes.page
                snesTotalPages = snesRes.totalPages
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _snesGames.value = emptyList()
            }

            try {
                val segaRes: GameSearchResponse = chqRepo.api.searchGames("sega-genesis", query, 1, 20)
                _segaGames.value = segaRes.games ?: emptyList()
                segaPage = segaRes.page
                segaTotalPages = segaRes.totalPages
            } catch (e: Exception) {
                // Emptied, so the previous query's results do not stay; the remaining sections
                // still run.
                _segaGames.value = emptyList()
            }

            // Eporner only if both adult preferences are on.
            // This block has no try of its own; if it throws, the outer catch ends the search, and
            // since it is the last step no other section is skipped.
            if (includeAdult) {
                // A null result gives an empty list and page 1 of 1.
                val epRes: EpornerSearchDetails? = chqRepo.fetchLatestVideos(query, 1)
                _epornerVideos.value = epRes?.videos ?: emptyList()
                epornerPage = epRes?.page ?: 1
                epornerTotalPages = epRes?.totalPages ?: 1
            } else {
                // Cleared rather than left as is, so earlier results do not remain once either
                // preference is off.
                _epornerVideos.value = emptyList()
            }
        } catch (e: Exception) {
            // The search ends quietly; loading is reset below.
        } finally {
            // Runs on success, on a swallowed failure and on cancellation, so loading never stays
            // true after the job ends.
            _loading.value = false
        }
    }

    /**
     * Updates [_query] and cancels any running search. Queries shorter than
     * two characters reset every result StateFlow (movies, tvShows, animes,
     * channels, epornerVideos, snesGames, segaGames) to empty; longer ones
     * start [searchAll] after a short delay.
     */
    fun onQueryChanged(q: String) {
        _query.value = q
        // Cancelling before the length check stops a pending search for a longer query from
        // filling results after they were cleared. It also makes the 300 ms delay a debounce:
        // typing "abc" quickly runs only one search, for "abc".
        searchJob?.cancel()
        // One-character and empty queries clear the results without a request: "a" clears, "ab"
        // searches.
        if (q.length < 2) {
            _movies.value = emptyList()
            _tvShows.value = emptyList()
            _animes.value = emptyList()
            _channels.value = emptyList()
            _epornerVideos.value = emptyList()
            _snesGames.value = emptyList()
            _segaGames.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            kotlinx.coroutines.delay(300)
            searchAll(q)
        }
    }

    /**
     * Holds the pending or running search; replaced on each query of two or more characters.
     */
    var searchJob: Job? = null

    // Pagination cursors.
    var moviePage: Int = 1; internal set
    var movieTotalPages: Int = 1; internal set
    var tvPage: Int = 1; internal set
    var tvTotalPages: Int = 1; internal set
    var animePage: Int = 1; internal set
    var hasNextPage: Boolean = false; internal set
    var epornerPage: Int = 1; internal set
    var epornerTotalPages: Int = 1; internal set
    var snesPage: Int = 1; internal set
    var snesTotalPages: Int = 1; internal set
    var segaPage: Int = 1; internal set
    var segaTotalPages: Int = 1; internal set
}
