/*
 * Keeps the state of a movie discovery screen as read-only StateFlows backed by mutable ones,
 * several left internal so code in the same module can write them. Creation launches genre loading
 * in viewModelScope and then starts the first refresh. Each filter setter stores its value and
 * calls refresh. refresh reads the current sort, genre, year and adult flag to build one
 * discoverMovies request, then replaces the item list with the first page of results.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CatalogViewModel(
    internal val tmdbRepo: TmdbRepository,
    chqRepo: ChqRepository,
    internal val localRepo: LibraryRepository,
    prefs: PreferencesStore
) : ViewModel() {

    internal val _items      = MutableStateFlow<List<TmdbMovie>>(emptyList())
    val items:           StateFlow<List<TmdbMovie>>         = _items.asStateFlow()
    private val _cast = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val cast: StateFlow<List<TmdbMultiResult>> = _cast.asStateFlow()
    private val _loading    = MutableStateFlow(false)
    val loading:         StateFlow<Boolean>                  = _loading.asStateFlow()
    internal val _loadingMore = MutableStateFlow(false)
    val loadingMore:     StateFlow<Boolean>                  = _loadingMore.asStateFlow()
    private val _selectedItem = MutableStateFlow<TmdbMultiResult?>(null)
    val selectedItem:    StateFlow<TmdbMultiResult?>         = _selectedItem.asStateFlow()
    internal val _error      = MutableStateFlow<String?>(null)
    val error:           StateFlow<String?>                  = _error.asStateFlow()
    /**
     * Default sort key, sent unchanged as the sort argument of the discover request; setSortBy can
     * replace it with any string.
     */
    internal val _sortOrder = MutableStateFlow<String>("popularity.desc")
    val sortOrder:       StateFlow<String>                   = _sortOrder.asStateFlow()
    private val _selectedPerson = MutableStateFlow<com.app.mlounge.data.remote.model.TmdbPersonDetail?>(null)
    val selectedPerson:  StateFlow<Any?>                  = _selectedPerson.asStateFlow()
    private val _hasMore    = MutableStateFlow(false)
    val hasMore:         StateFlow<Boolean>                  = _hasMore.asStateFlow()
    internal val _detail  = MutableStateFlow<Any?>(null)
    val detail:          StateFlow<Any?>               = _detail.asStateFlow()
    internal val _isLoadingDetail = MutableStateFlow(false)
    val isLoadingDetail: StateFlow<Boolean>                  = _isLoadingDetail.asStateFlow()
    private val _credits = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val credits:         StateFlow<List<TmdbMultiResult>>    = _credits.asStateFlow()
    private val _watched = MutableStateFlow(false)
    val watched:         StateFlow<Boolean>                  = _watched.asStateFlow()
    internal val _genres = MutableStateFlow<List<TmdbGenre>>(emptyList())
    val genres:          StateFlow<List<TmdbGenre>>          = _genres.asStateFlow()
    internal val _selectedGenre = MutableStateFlow<TmdbGenre?>(null)
    val selectedGenre:   StateFlow<TmdbGenre?>               = _selectedGenre.asStateFlow()
    internal val _selectedYear = MutableStateFlow<Int?>(null)
    val selectedYear:    StateFlow<Int?>                     = _selectedYear.asStateFlow()
    internal val _includeAdult = MutableStateFlow(false)
    val includeAdult:    StateFlow<Boolean>                  = _includeAdult.asStateFlow()

    /**
     * Paging position: refresh always restarts at page 1 and stores the page count the server
     * reports in totalPages.
     */
    internal var currentPage = 1
    internal var totalPages  = 1

    init {
        viewModelScope.launch { LoadMovieGenresCoroutine(this@CatalogViewModel)() }
        refresh()
    }

    fun refresh() {
        // Only one load runs at a time. viewModelScope runs on the main immediate dispatcher, so
        // the launched block sets _loading before refresh returns. Any later call, including one
        // from a setter, returns here without reloading until that load ends.
        if (_loading.value) return
        currentPage = 1
        viewModelScope.launch {
            _loading.value = true
            _error.value = null
            try {
                // With no genre selected, null is sent instead of an id; for a genre with id 28
                // the string "28" is sent.
                val resp = tmdbRepo.api.discoverMovies("YOUR_TMDB_API_KEY", currentPage, _sortOrder.value, _selectedGenre.value?.id?.toString(), _selectedYear.value, _includeAdult.value)
                // A response with null results clears the list rather than keeping the previous
                // items.
                _items.value = resp.results ?: emptyList()
                totalPages = resp.totalPages
            } catch (e: Exception) {
                // The exception message can itself be null, so error may still be null after a
                // failure.
                _error.value = e.message
            } finally {
                // Runs on success, failure and cancellation, so _loading is always reset and the
                // guard above does not stay closed.
                _loading.value = false
            }
        }
    }

    /**
     * Each setter stores its value before calling refresh, so the request that refresh launches
     * sees the new filter.
     */
    fun setGenre(genre: TmdbGenre?) { _selectedGenre.value = genre; refresh() }
    fun setSortBy(sortBy: String) { _sortOrder.value = sortBy; refresh() }
    fun setYear(year: Int?) { _selectedYear.value = year; refresh() }
    fun setIncludeAdult(include: Boolean) { _includeAdult.value = include; refresh() }

}
