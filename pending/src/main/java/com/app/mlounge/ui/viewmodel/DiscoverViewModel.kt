package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.repository.AdultRepository
import com.app.mlounge.data.repository.LibraryRepository
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Discover screen state: trending items, favorites and paging flags, each exposed read-only as a
 * StateFlow.
 */
class DiscoverViewModel(
    private val tmdbRepo: TmdbRepository,
    chqRepo: AdultRepository,
    private val localRepo: LibraryRepository,
    prefs: PreferencesStore,
) : ViewModel() {

    private val _items = MutableStateFlow<List<DiscoverItem>>(emptyList())
    val items: StateFlow<List<DiscoverItem>> = _items.asStateFlow()

    private val _favorites = MutableStateFlow<List<FavoriteEntity>>(emptyList())
    val favorites: StateFlow<List<FavoriteEntity>> = _favorites.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _selectedGenre = MutableStateFlow<GenreItem?>(null)
    val selectedGenre: StateFlow<GenreItem?> = _selectedGenre.asStateFlow()

    private val _sortOrder = MutableStateFlow("popularity.desc")
    val sortOrder: StateFlow<String> = _sortOrder.asStateFlow()

    private val _selectedItem = MutableStateFlow<DiscoverItem?>(null)
    val selectedItem: StateFlow<DiscoverItem?> = _selectedItem.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _searchQuery = MutableStateFlow<String?>(null)
    val searchQuery: StateFlow<String?> = _searchQuery.asStateFlow()

    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()

    private val _detail = MutableStateFlow<DiscoverDetail?>(null)
    val detail: StateFlow<DiscoverDetail?> = _detail.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    private val _filters = MutableStateFlow<List<FilterItem>>(emptyList())
    val filters: StateFlow<List<FilterItem>> = _filters.asStateFlow()

    private val _isEnabled = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    private var currentPage = 1
    private var totalPages = 1

    init {
        val adultContentEnabled = prefs.adultContentEnabled
        viewModelScope.launch {
            // collect keeps running while the favorites flow stays open, so it gets its own
            // coroutine that ends when viewModelScope is cancelled.
            localRepo.getFavorites().collect { favs -> _favorites.value = favs }
        }
        // The first trending load starts as soon as the view model is built, after favorites
        // collection is launched.
        refresh()
    }

    fun refresh() {
        // A load already in progress wins; overlapping calls are dropped, not queued, so two loads
        // never write items at once.
        if (_isLoading.value) return
        currentPage = 1
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null

            try {
                val featured = tmdbRepo.getTrendingFeatured()
                val trendingPage = tmdbRepo.getTrendingPage()
                // Featured entries come first, then the trending page; e.g. 3 featured plus 20
                // trending gives 23 items.
                _items.value = featured + trendingPage
                // An empty trending page means there is nothing further to page through.
                _hasMore.value = trendingPage.isNotEmpty()
                totalPages = 1
            } catch (e: Exception) {
                // On failure the previous items stay visible; only the error is set, and it is
                // null if the exception carries no message.
                _error.value = e.message
            }
            // Reached on both paths because the catch absorbs the exception.
            _isLoading.value = false
        }
    }
}
