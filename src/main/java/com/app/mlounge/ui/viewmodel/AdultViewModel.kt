/*
 * Holds the adult catalog screen's state as StateFlows, each a read-only view of an internal
 * MutableStateFlow. This class and package helpers such as runLoadCategoriesJob and
 * LoadVideoDetailCoroutine write those flows directly. Once runLoadCategoriesJob has filled the
 * query, searchPorn fetches page 1 for it from chqRepo and publishes the results, the more-pages
 * flag and any error message. The detail helper writes to the same error flow.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.AppPreferences
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.model.EpornerVideo
import com.app.mlounge.data.remote.model.EpornerVideoDetail
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Catalog screen state built from chqRepo search results, plus categories and an enabled flag.
 */
class AdultViewModel(
    internal val chqRepo: ChqRepository,
    internal val localRepo: LibraryRepository,
    prefs: PreferencesStore,
    sessionManager: AppPreferences,
) : ViewModel() {

    // The videos as the grid's cards read them.
    internal val _items = MutableStateFlow<List<EpornerVideo>>(emptyList())
    val items: StateFlow<List<EpornerVideo>> = _items.asStateFlow()

    // The video categories; the first one becomes the query.
    internal val _categories = MutableStateFlow<List<String>>(emptyList())
    val categories: StateFlow<List<String>> = _categories.asStateFlow()

    /**
     * True from the start of a search until its coroutine ends, whether the fetch returned or
     * threw.
     */
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    /**
     * A new search clears this before fetching, but an exception with no message also leaves it
     * null, so null alone does not prove success.
     */
    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * searchPorn reads the query once per call, so changing it during a running search affects
     * only the next call.
     */
    internal val _query = MutableStateFlow<String?>(null)
    val query: StateFlow<String?> = _query.asStateFlow()

    // The video the detail screen shows, and whether it is loading.
    internal val _videoDetail = MutableStateFlow<EpornerVideoDetail?>(null)
    val videoDetail: StateFlow<EpornerVideoDetail?> = _videoDetail.asStateFlow()

    internal val _isLoadingDetail = MutableStateFlow(false)
    val isLoadingDetail: StateFlow<Boolean> = _isLoadingDetail.asStateFlow()

    internal val _tags = MutableStateFlow<Set<String>>(emptySet())
    val tags: StateFlow<Set<String>> = _tags.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    internal val _isEnabled = MutableStateFlow(false)
    val isEnabled:StateFlow<Boolean> = _isEnabled.asStateFlow()

    /**
     * Mirrors chqRepo.isEnabled for the view model's lifetime; collection ends when viewModelScope
     * is cancelled.
     */
    init {
        viewModelScope.launch {
            chqRepo.isEnabled.collect { enabled ->
                _isEnabled.value = enabled
            }
        }
    }

    /**
     * The page searchPorn requests, reset to 1 on each call; hasNextPage starts true and takes the
     * payload's hasMore after each successful search.
     */
    internal var currentPage = 1
    internal var hasNextPage = true

    /**
     * Each call restarts the search at page 1 and replaces items rather than appending to them.
     */
    fun searchPorn() {
        currentPage = 1
        hasNextPage = true
        // With no query set nothing is launched, and the current items and flags stay as they are.
        val query = _query.value ?: return
        // Repeated calls launch separate coroutines with no cancellation, so whichever finishes
        // last decides items and the flags.
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            try {
                val response = chqRepo.search(query, page = currentPage)
                // The best thumbnail fills both posterPath and image; backdrop and vote fields are
                // left null.
                _items.value = response.payload.results
                _hasMore.value = response.payload.hasMore()
                // The same flag is published to the UI and kept in hasNextPage for paging.
                hasNextPage = response.payload.hasMore()
            } catch (e: Exception) {
                _error.value = e.message
            } finally {
                _isLoading.value = false
            }
        }
    }
}
