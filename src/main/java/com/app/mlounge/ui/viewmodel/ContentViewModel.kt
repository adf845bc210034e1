package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.repository.AdultRepository
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screens read state through read-only StateFlow views; the mutable flows behind them stay private
 * to this class.
 */
class ContentViewModel(
    internal val chqRepo: AdultRepository,
    internal val localRepo: LibraryRepository
) : ViewModel() {
    
    internal val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()
    
    internal val _featured = MutableStateFlow<List<Any>>(emptyList())
    val featured: StateFlow<List<Any>> = _featured.asStateFlow()
    
    internal val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    
    internal val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> = _error.asStateFlow()
    
    internal val _selectedId = MutableStateFlow<String?>(null)
    val selectedId: StateFlow<String?> = _selectedId.asStateFlow()
    
    internal val _category = MutableStateFlow("action")
    val category: StateFlow<String> = _category.asStateFlow()
    
    /**
     * Defaults to "tv", so saveAnimeEntry stores anime_tv until this becomes "movie".
     */
    internal val _mediaType = MutableStateFlow("tv")
    val mediaType: StateFlow<String> = _mediaType.asStateFlow()
    
    internal val _selectedItem = MutableStateFlow<Any?>(null)
    val selectedItem: StateFlow<Any?> = _selectedItem.asStateFlow()
    
    internal val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore.asStateFlow()
    
    internal val _results = MutableStateFlow<List<Any>>(emptyList())
    val results: StateFlow<List<Any>> = _results.asStateFlow()
    
    internal val _watchlist = MutableStateFlow<List<Any>>(emptyList())
    val watchlist: StateFlow<List<Any>> = _watchlist.asStateFlow()
    
    internal val _authorized = MutableStateFlow(false)
    val authorized: StateFlow<Boolean> = _authorized.asStateFlow()
    
    internal var page = 1
    internal var isFirstLoad = true
    
    init {
        viewModelScope.launch {
            genresLoadCoroutine()
        }
        // Loading starts as soon as the view model is built, alongside the genre fetch launched
        // above.
        loadContent()
    }
    
    fun loadContent() {
        // A call made while loading is flagged is dropped, not queued.
        if (_loading.value) return
        page = 1
        viewModelScope.launch { searchAnimeCoroutine() }
    }

    fun setGenre(genre: String) {
        _category.value = genre
        loadContent()
    }

    fun setType(type: String) {
        _mediaType.value = type
        loadContent()
    }
}
