package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.repository.AdultRepository
import com.app.mlounge.data.repository.LibraryRepository
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CatalogViewModel(
    private val tmdbRepo: TmdbRepository,
    chqRepo: AdultRepository,
    private val localRepo: LibraryRepository,
    prefs: PreferencesStore
) : ViewModel() {

    /**
     * Each state has a private mutable flow and a read-only public view.
     */
    private val _items      = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val items:           StateFlow<List<TmdbMultiResult>>   = _items.asStateFlow()
    private val _cast = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val cast: StateFlow<List<TmdbMultiResult>> = _cast.asStateFlow()
    private val _loading    = MutableStateFlow(false)
    val loading:         StateFlow<Boolean>                  = _loading.asStateFlow()
    private val _refreshing = MutableStateFlow(false)
    val refreshing:      StateFlow<Boolean>                  = _refreshing.asStateFlow()
    private val _selectedItem = MutableStateFlow<TmdbMultiResult?>(null)
    val selectedItem:    StateFlow<TmdbMultiResult?>         = _selectedItem.asStateFlow()
    private val _error      = MutableStateFlow<String?>(null)
    val error:           StateFlow<String?>                  = _error.asStateFlow()
    /**
     * Sorting defaults to popularity, highest first.
     */
    private val _sortOrder = MutableStateFlow<String>("popularity.desc")
    val sortOrder:       StateFlow<String>                   = _sortOrder.asStateFlow()
    private val _selectedPerson = MutableStateFlow<com.app.mlounge.data.remote.model.TmdbPersonDetail?>(null)
    /**
     * The backing flow holds TmdbPersonDetail, but callers see Any? and must cast.
     */
    val selectedPerson:  StateFlow<Any?>                  = _selectedPerson.asStateFlow()
    private val _hasMore    = MutableStateFlow(false)
    val hasMore:         StateFlow<Boolean>                  = _hasMore.asStateFlow()
    private val _detail  = MutableStateFlow<Any?>(null)
    val detail:          StateFlow<Any?>               = _detail.asStateFlow()
    private val _bookmarked = MutableStateFlow(false)
    val bookmarked:      StateFlow<Boolean>                  = _bookmarked.asStateFlow()
    private val _credits = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val credits:         StateFlow<List<TmdbMultiResult>>    = _credits.asStateFlow()
    private val _watched = MutableStateFlow(false)
    val watched:         StateFlow<Boolean>                  = _watched.asStateFlow()

    /**
     * Paging state; refresh resets currentPage to 1, while totalPages keeps its last value.
     */
    private var currentPage = 1
    private var totalPages  = 1

    /**
     * The first refresh runs on construction; _loading starts false, so it is never skipped here.
     */
    init {
        viewModelScope.launch { }
        refresh()
    }

    fun refresh() {
        // Returns without touching the page while a load is marked in progress.
        if (_loading.value) return
        currentPage = 1
        viewModelScope.launch { }
    }

}
