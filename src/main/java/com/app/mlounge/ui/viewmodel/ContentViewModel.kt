/*
 * Keeps the anime list screen's state as pairs of flows: each flow is written inside this module
 * and exposed to screens as a read-only view. Creating the view model starts loading genres and a
 * first list load. A change of genre or type stores the new selection, then restarts the list from
 * page one through loadAnime.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.repository.ChqRepository
import com.app.mlounge.data.repository.LibraryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screens read state through read-only StateFlow views; the mutable flows behind them stay internal
 * to this module.
 */
class ContentViewModel(
    internal val chqRepo: ChqRepository,
    internal val localRepo: LibraryRepository
) : ViewModel() {
    
    internal val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()
    
    internal val _genres = MutableStateFlow<List<Any>>(emptyList())
    val genres: StateFlow<List<Any>> = _genres.asStateFlow()
    
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    internal val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()
    
    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    
    /**
     * These are the defaults for the list load that init starts: genre action and type tv.
     */
    internal val _selectedGenre = MutableStateFlow("action")
    val selectedGenre: StateFlow<String> = _selectedGenre.asStateFlow()
    
    internal val _selectedType = MutableStateFlow("tv")
    val selectedType: StateFlow<String> = _selectedType.asStateFlow()
    
    internal val _detail = MutableStateFlow<Any?>(null)
    val detail: StateFlow<Any?> = _detail.asStateFlow()
    
    internal val _isLoadingDetail = MutableStateFlow(false)
    val isLoadingDetail: StateFlow<Boolean> = _isLoadingDetail.asStateFlow()
    
    internal val _episodes = MutableStateFlow<List<Any>>(emptyList())
    val episodes: StateFlow<List<Any>> = _episodes.asStateFlow()
    
    internal val _watchlist = MutableStateFlow<List<Any>>(emptyList())
    val watchlist: StateFlow<List<Any>> = _watchlist.asStateFlow()
    
    internal val _authorized = MutableStateFlow(false)
    val authorized: StateFlow<Boolean> = _authorized.asStateFlow()
    
    /**
     * This is the paging cursor; loadAnime sets page back to 1 before every new search.
     */
    internal var page = 1
    internal var hasNextPage = true
    
    /**
     * This block comes after all the flow declarations because property initializers and init
     * blocks run in source order. Placed above them, loadAnime would read _isLoading before it
     * exists. Genres and the anime list load in separate coroutines, so neither waits for the
     * other.
     */
    init {
        viewModelScope.launch {
            genresLoadCoroutine()
        }
        loadAnime()
    }
    
    fun loadAnime() {
        // The call is skipped while _isLoading is true. This method reads the flag but never sets
        // it.
        if (_isLoading.value) return
        page = 1
        viewModelScope.launch { searchAnimeCoroutine() }
    }

    fun setGenre(genre: String) {
        // The genre is stored before loadAnime runs, so the search it launches can see the new
        // value.
        _selectedGenre.value = genre
        loadAnime()
    }

    fun setType(type: String) {
        _selectedType.value = type
        loadAnime()
    }
}
