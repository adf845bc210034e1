package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each flow is private and mutable, exposed read-only through asStateFlow.
 */
class TmdbViewModel(private val tmdbRepo: TmdbRepository) : ViewModel() {
    /**
     * Null means nothing is selected.
     */
    private val _selected = MutableStateFlow<TmdbSearchResult?>(null)
    val selected: StateFlow<TmdbSearchResult?> = _selected.asStateFlow()

    private val _items = MutableStateFlow<List<TmdbSearchResult>>(emptyList())
    val items: StateFlow<List<TmdbSearchResult>> = _items.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null means no error.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
}
