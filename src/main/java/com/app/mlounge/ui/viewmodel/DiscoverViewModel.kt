/*
 * Holds the discover screen's state. Each piece is an internal MutableStateFlow paired with a
 * public read-only StateFlow view, and the state is filled from the TMDB and library repositories.
 * Creating the ViewModel starts a coroutine that mirrors library favorites, then runs refresh,
 * which replaces items with featured plus trending results. loadTvShowsPage hands paging to
 * runLoadTvShowsPageJob, which receives the whole ViewModel and works through its internal fields.
 * toDiscoverItem maps a TV show into the item type the grid shows.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.data.remote.api.TmdbTvDetailResponse
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * chqRepo and prefs are plain constructor parameters, not properties, so the class body never
 * reads them.
 */
class DiscoverViewModel(
    internal val tmdbRepo: TmdbRepository,
    chqRepo: ChqRepository,
    internal val localRepo: LibraryRepository,
    prefs: PreferencesStore,
) : ViewModel() {

    /**
     * The internal mutable flows let same-module helpers write state, while the UI only sees the
     * asStateFlow views, which expose no setter.
     */
    internal val _items = MutableStateFlow<List<DiscoverItem>>(emptyList())
    val items: StateFlow<List<DiscoverItem>> = _items.asStateFlow()

    internal val _favorites = MutableStateFlow<List<WatchlistEntity>>(emptyList())
    val favorites: StateFlow<List<WatchlistEntity>> = _favorites.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    internal val _selectedGenre = MutableStateFlow<TmdbGenre?>(null)
    val selectedGenre: StateFlow<TmdbGenre?> = _selectedGenre.asStateFlow()

    /**
     * Starts as popularity.desc, and no code in this class changes it.
     */
    internal val _sortOrder = MutableStateFlow("popularity.desc")
    val sortOrder: StateFlow<String> = _sortOrder.asStateFlow()

    internal val _selectedItem = MutableStateFlow<DiscoverItem?>(null)
    val selectedItem: StateFlow<DiscoverItem?> = _selectedItem.asStateFlow()

    internal val _includeAdult = MutableStateFlow(false)
    val includeAdult: StateFlow<Boolean> = _includeAdult.asStateFlow()

    internal val _searchQuery = MutableStateFlow<String?>(null)
    val searchQuery: StateFlow<String?> = _searchQuery.asStateFlow()

    internal val _isLoadingDetail = MutableStateFlow(false)
    val isLoadingDetail: StateFlow<Boolean> = _isLoadingDetail.asStateFlow()

    internal val _detail = MutableStateFlow<TmdbTvDetailResponse?>(null)
    val detail: StateFlow<TmdbTvDetailResponse?> = _detail.asStateFlow()

    internal val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    internal val _filters = MutableStateFlow<List<String>>(emptyList())
    val filters: StateFlow<List<String>> = _filters.asStateFlow()

    internal val _isEnabled = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    internal val _genres = MutableStateFlow<List<TmdbGenre>>(emptyList())
    val genres: StateFlow<List<TmdbGenre>> = _genres.asStateFlow()

    internal val _selectedYear = MutableStateFlow<Int?>(null)
    val selectedYear: StateFlow<Int?> = _selectedYear.asStateFlow()

    internal val _selectedSeason = MutableStateFlow<TmdbSeason?>(null)
    val selectedSeason: StateFlow<TmdbSeason?> = _selectedSeason.asStateFlow()

    internal val _season = MutableStateFlow<Any?>(null)
    val season: StateFlow<Any?> = _season.asStateFlow()

    /**
     * refresh resets currentPage to 1 and, after a successful load, sets totalPages to 1; page is
     * a separate counter.
     */
    internal var currentPage = 1
    internal var totalPages = 1
    /** Discover pages of TV shows loaded so far; only [runLoadTvShowsPageJob] reads and advances it. */
    internal var page = 0

    init {
        // This collection runs for the ViewModel's lifetime, replacing favorites on every
        // emission; refresh starts in its own coroutine, so init returns without waiting for
        // either.
        viewModelScope.launch {
            localRepo.getFavorites().collect { favs -> _favorites.value = favs }
        }
        refresh()
    }

    fun refresh() {
        // If a refresh is already running, this call does nothing rather than starting a second
        // load.
        if (_isLoading.value) return
        currentPage = 1
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null

            try {
                // Both calls run in sequence; if either throws, items keeps its previous list and
                // error takes the exception message.
                val featured = tmdbRepo.getTrendingFeatured()
                val trendingPage = tmdbRepo.getTrendingPage()
                _items.value = featured + trendingPage
                // hasMore follows only the trending page, so an empty trending page gives false
                // even when featured returned items.
                _hasMore.value = trendingPage.isNotEmpty()
                totalPages = 1
            } catch (e: Exception) {
                _error.value = e.message
            }
            // Reached after success or a caught exception, so the loading flag clears in both
            // cases.
            _isLoading.value = false
        }
    }

    /** Appends the next discover page of TV shows (the grid's load-more effect calls this). */
    fun loadTvShowsPage() {
        // The job receives the ViewModel itself so it can work on its internal state, and the
        // caller returns at once.
        viewModelScope.launch { runLoadTvShowsPageJob(this@DiscoverViewModel) }
    }
}

/**
 * A TV show as a discover item.
 */
internal fun TmdbTvShow.toDiscoverItem() = DiscoverItem(
    id = id.toString(),
    title = name,
    posterPath = posterPath,
    backdropPath = null,
    voteAverage = voteAverage,
    voteCount = null,
    image = posterPath,
    category = DiscoverCategory.TV,
    duration = null,
)
