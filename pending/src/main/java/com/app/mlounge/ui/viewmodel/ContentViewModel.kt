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
    private val chqRepo: AdultRepository,
    internal val localRepo: LibraryRepository
) : ViewModel() {
    
    private val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()
    
    private val _featured = MutableStateFlow<List<Any>>(emptyList())
    val featured: StateFlow<List<Any>> = _featured.asStateFlow()
    
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    
    private val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> = _error.asStateFlow()
    
    private val _selectedId = MutableStateFlow<String?>(null)
    val selectedId: StateFlow<String?> = _selectedId.asStateFlow()
    
    private val _category = MutableStateFlow("action")
    val category: StateFlow<String> = _category.asStateFlow()
    
    /**
     * Defaults to "tv", so saveAnimeEntry stores anime_tv until this becomes "movie".
     */
    private val _mediaType = MutableStateFlow("tv")
    val mediaType: StateFlow<String> = _mediaType.asStateFlow()
    
    private val _selectedItem = MutableStateFlow<Any?>(null)
    val selectedItem: StateFlow<Any?> = _selectedItem.asStateFlow()
    
    private val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore.asStateFlow()
    
    private val _results = MutableStateFlow<List<Any>>(emptyList())
    val results: StateFlow<List<Any>> = _results.asStateFlow()
    
    private val _watchlist = MutableStateFlow<List<Any>>(emptyList())
    val watchlist: StateFlow<List<Any>> = _watchlist.asStateFlow()
    
    private val _authorized = MutableStateFlow(false)
    val authorized: StateFlow<Boolean> = _authorized.asStateFlow()
    
    private var page = 1
    private var isFirstLoad = true
    
    init {
        viewModelScope.launch {
            chqRepo.getGenres()
        }
        // Loading starts as soon as the view model is built, alongside the genre fetch launched
        // above.
        loadContent()
    }
    
    fun loadContent() {
        // A call made while loading is flagged is dropped, not queued.
        if (_loading.value) return
        page = 1
        viewModelScope.launch { searchAnime(true) }
    }
}
